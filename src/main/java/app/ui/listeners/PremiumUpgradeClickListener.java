/*
 * Handles the upgrade button of a locked-option dialog, or, for other kinds, applies a chosen
 * option. Kinds 0 and 1 open PremiumActivity, uncheck the tapped button, re-check the host's
 * default button and close both dialogs. The default branch builds new q1 parameters from the
 * current ones, passes them to w0 and then updates the holder.
 */
package app.ui.listeners;

import a1.X_2;
import a1.Y_2;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import com.lanteria.background.video.recorder.camera.R;
import com.lanteria.background.video.recorder.camera.ui.MainActivity;
import com.lanteria.background.video.recorder.camera.ui.premium.PremiumActivity;

import v5.V_2;

/**
 * Field types depend on `kind`. For 0 and 1: a MainActivity, a RadioButton and two AlertDialog
 * dialogs. For any other value: the camera types cast in the default branch.
 */
public final class PremiumUpgradeClickListener implements View.OnClickListener {
    public final Object activity;
    public final Object dialogA;
    public final Object dialogB;
    public final int kind;
    public final Object radio;

    public PremiumUpgradeClickListener(Object activity, Object radio, Object dialogA, Object dialogB, int i) {
        this.kind = i;
        this.activity = activity;
        this.radio = radio;
        this.dialogA = dialogA;
        this.dialogB = dialogB;
    }

    @Override
    public final void onClick(View view) {
        Object dialogA = this.dialogA;
        Object dialogB = this.dialogB;
        Object radio = this.radio;
        Object activity = this.activity;
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) activity;
                mainActivity.startActivity(new Intent(mainActivity, PremiumActivity.class));
                ((RadioButton) radio).setChecked(false);
                // Of the two dialogs closed below, dialogA is cancelled, which also fires its
                // cancel listener, while dialogB is only dismissed.
                mainActivity.firstRadioButton.setChecked(true);
                ((AlertDialog) dialogA).cancel();
                ((AlertDialog) dialogB).dismiss();
                return;
            case 1:
                MainActivity hostActivity = (MainActivity) activity;
                hostActivity.startActivity(new Intent(hostActivity, PremiumActivity.class));
                // Only kind 1 sets a transition; kind 0 opens PremiumActivity with the default
                // animation.
                hostActivity.overridePendingTransition(R.anim.from_right, R.anim.to_left);
                ((RadioButton) radio).setChecked(false);
                hostActivity.secondRadioButton.setChecked(true);
                ((AlertDialog) dialogA).cancel();
                ((AlertDialog) dialogB).dismiss();
                return;
            default:
                d2.f fragmentHolder = (d2.f) activity;
                // getClass() throws NullPointerException if activity is null, before radio is
                // cast.
                fragmentHolder.getClass();
                A1.f capabilityChecker = (A1.f) ((a1.S_2) radio);
                // When G(29) returns false the click does nothing: no parameters change and the
                // dialog stays open.
                if (capabilityChecker.G(29)) {
                    h1.A_2 cameraSession = (h1.A_2) capabilityChecker;
                    q1.h_2 captureParameters = cameraSession.k0();
                    captureParameters.getClass();
                    // The builder is seeded from the parameters k0 returns. Then e and g set
                    // values taken from the option, and a new q1.h_2 is built from the builder and
                    // passed to w0.
                    q1.g_2 captureParametersBuilder = new q1.g_2(captureParameters);
                    d2.o_2 option = (d2.o_2) dialogB;
                    V_2 indices = v5.C_2.B(option.b);
                    X_2 group = (X_2) dialogA;
                    captureParametersBuilder.e(new Y_2(group, indices));
                    captureParametersBuilder.g(option.a.b.c);
                    cameraSession.w0(new q1.h_2(captureParametersBuilder));
                    // The holder is updated and its dialog dismissed only after w0 returns.
                    fragmentHolder.p(option.c);
                    fragmentHolder.e.r0.dismiss();
                    return;
                }
                return;
        }
    }
}
