/*
 * A Runnable that picks its step by kind and casts target to the type that step needs, so target
 * must match the kind it was built with; every kind but 10 returns without doing anything.
 */
package actions;

import android.content.Intent;

import com.lanteria.background.video.recorder.camera.R;
import com.lanteria.background.video.recorder.camera.ui.MainActivity;
import com.lanteria.background.video.recorder.camera.ui.premium.PremiumActivity;

import premium.BackPressCallback;

/**
 * What follows ExitGate. Kind 10 leaves the premium screen for the main
 * screen as BackPressCallback does for premium users.
 */
public final class CallbackAction implements Runnable {
    public final int kind;
    public final Object target;

    public CallbackAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 10:
                // The cast throws ClassCastException if a kind-10 action was built with a target
                // other than a BackPressCallback.
                PremiumActivity activity = ((BackPressCallback) this.target).activity;
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.overridePendingTransition(R.anim.premium_close_enter, R.anim.premium_close_exit);
                // Finishing after starting MainActivity takes the premium screen off the back
                // stack, so Back from the main screen does not return to it.
                activity.finish();
                return;
            default:
                return;
        }
    }
}
