/*
 * One listener type serves both buttons of the no-internet screen, branching on kind. Help builds
 * a fresh AppDialog with fixed text on each click. Retry runs the dispatch step at once, inside
 * the click.
 */
package app.ui.listeners;

import android.view.View;

import com.lanteria.background.video.recorder.camera.ui.NoInternetActivity;

import dialogs.AppDialog;

/**
 * No-internet screen buttons. Kind 0 (help) shows tips to reconnect; kind 1 (retry) checks the
 * network again through app.preview.DispatchRunnable case 3.
 */
public final class NoInternetClickListener implements View.OnClickListener {
    public final NoInternetActivity activity;
    public final int kind;

    public NoInternetClickListener(NoInternetActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        NoInternetActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                new AppDialog(activity, "No internet connection",
                        "Turn on Wi-Fi or mobile data, or turn airplane mode off. If you are on Wi-Fi, move"
                                + " closer to the router or restart it. Then tap Retry.",
                        "OK").show();
                return;
            default:
                // The name is fully qualified because app.preview.DispatchRunnable is a different
                // class from the DispatchRunnable in this package; every kind other than 0
                // retries.
                new app.preview.DispatchRunnable(activity, 3).run();
                return;
        }
    }
}
