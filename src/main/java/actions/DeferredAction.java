/*
 * A Runnable whose kind picks which step runs on the held target: kind 1 hands off to
 * DispatchRunnable kind 2, and every other kind runs FilesTask kind 0.
 */
package actions;

import app.ui.listeners.DispatchRunnable;
import app.ui.listeners.FilesTask;

import com.lanteria.background.video.recorder.camera.ui.MyFilesActivity;

/**
 * The counted navigation to run after PrimaryAd's ad. Kind 1 opens My Files from the main screen
 * (the target is its MainNavigationClickListener); kind 2 opens the main screen from My Files.
 */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                new DispatchRunnable(this.target, 2).run();
                return;
            default:
                // Every kind but 1 lands here, so target must be a MyFilesActivity or the cast
                // throws.
                new FilesTask((MyFilesActivity) this.target, 0).run();
                return;
        }
    }
}
