// Stand-in for a camera library internal copied into app/preview; compile-only.
package app.preview;

import sync.SyncTask;

public class DeferredRunnable implements Runnable {
    public DeferredRunnable(SyncTask task, int kind) {
    }

    @Override
    public void run() {
    }
}
