/*
 * Handles back presses on the premium screen. Users without premium are shown an exit gate, while
 * premium users are sent to the main screen and the premium activity closes.
 */
package premium;

import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

import com.lanteria.background.video.recorder.camera.app.App;
import com.lanteria.background.video.recorder.camera.ui.MainActivity;
import com.lanteria.background.video.recorder.camera.ui.premium.PremiumActivity;

import actions.CallbackAction;

import gate.ExitGate;

public final class BackPressCallback extends OnBackPressedCallback {
    public final App app;
    public final PremiumActivity activity;

    public BackPressCallback(PremiumActivity activity, App app) {
        // Passing true registers the callback as enabled, so it intercepts back presses as soon as
        // it is added to a dispatcher.
        super(true);
        this.activity = activity;
        this.app = app;
    }

    @Override
    public final void handleOnBackPressed() {
        if (!this.app.isPremium()) {
            ExitGate.show(this.activity, new CallbackAction(this, 10));
            return;
        }

        // The main screen is started before the transition override and finish, so the premium
        // screen closes behind the new one.
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        this.activity.overridePendingTransition(2130771993, 2130771994);
        this.activity.finish();
    }
}
