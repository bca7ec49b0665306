/*
 * Runnable that writes a "Start-up done" debug log under the tag "App" when run, which
 * AppInitializer.addCallback does at once.
 */
package callbacks;

import android.util.Log;

/**
 * Told by AppInitializer that start-up is done. Kind 27 (the App) is the only one used; nothing
 * more is set up here.
 */
public final class AppReadyListener implements Runnable {
    public final int kind;
    public final Object target;

    public AppReadyListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Log.d("App", "Start-up done");
    }
}
