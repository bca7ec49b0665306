/*
 * A Runnable that forwards to another runnable chosen by kind: DispatchRunnable with code 3 on the
 * target for kind 4, and FilesTask with code 1 for every other kind.
 */
package tasks;

import app.ui.listeners.DispatchRunnable;
import app.ui.listeners.FilesTask;

import com.lanteria.background.video.recorder.camera.ui.MyFilesActivity;

/**
 * The counted navigation to Settings to run after PrimaryAd's ad. Kind 4 leaves the main screen
 * (the target is its MainNavigationClickListener); kind 5 leaves My Files.
 */
public final class PendingTask implements Runnable {
    public final int kind;
    public final Object target;

    public PendingTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4:
                new DispatchRunnable(this.target, 3).run();
                return;
            // Every kind other than 4 lands here, so the target must then be a MyFilesActivity or
            // the cast throws ClassCastException.
            default:
                new FilesTask((MyFilesActivity) this.target, 1).run();
                return;
        }
    }
}
