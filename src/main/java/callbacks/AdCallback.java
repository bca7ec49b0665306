/*
 * Runs the step that follows a dismissed ad, chosen by kind. For kind 3 it finishes the
 * VideoPlayerActivity held as target, with the close animation; any other kind returns without
 * doing anything.
 */
package callbacks;

import ads.AdDismissCallback;

import com.lanteria.background.video.recorder.camera.R;
import com.lanteria.background.video.recorder.camera.ui.VideoPlayerActivity;

/**
 * What follows an ad. Kind 3 closes the video player (the target); kind 4, used after a
 * recording stops, has nothing to continue.
 */
public final class AdCallback implements AdDismissCallback {
    public final int kind;
    public Object target;

    public AdCallback(int kind) {
        this.kind = kind;
    }

    public AdCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismissed() {
        switch (this.kind) {
            case 3:
                // For kind 3 the target must be a VideoPlayerActivity. Built with the one-argument
                // constructor, target is null, and finish() then throws NullPointerException.
                VideoPlayerActivity player = (VideoPlayerActivity) this.target;
                player.finish();
                // Called right after finish(), so the close animations replace the default exit
                // transition.
                player.overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
                return;
            default:
                return;
        }
    }
}
