/*
 * Runs a deferred settings action once an ad closes. Both kinds first reset the static
 * MainActivity.navigationCount to 0. Kind 0 then opens the theme dialog, and any other kind goes
 * to the main screen.
 */
package app.ui.listeners;

import ads.AdDismissCallback;

import com.lanteria.background.video.recorder.camera.ui.MainActivity;
import com.lanteria.background.video.recorder.camera.ui.SettingsActivity;

public final class SettingsAdDismissCallback implements AdDismissCallback {
    public final int kind;
    public final SettingsActivity activity;

    public SettingsAdDismissCallback(SettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onDismissed() {

        SettingsActivity activity;

        switch (this.kind) {
            case 0:
                activity = this.activity;

                // The counter is static, so this reset is also seen by MainActivity and every
                // other class that reads it.
                MainActivity.navigationCount = 0;

                ((SettingsActivity) activity).showThemeDialog();
                break;

            default:
                activity = this.activity;

                MainActivity.navigationCount = 0;
                ((SettingsActivity) activity).goToMainActivity();

                break;
        }
    }
}
