/*
 * Runs one settings-screen action as a Runnable, after resetting the static
 * MainActivity.navigationCount to 0. Kind 0 shows the theme dialog, 1 opens
 * LanguageSelectionActivity and 2 returns to the main screen. Any other value opens
 * MyFilesActivity and finishes settings. Kinds 0 and 2 match SettingsAdDismissCallback, and kind 1
 * and the default match SettingsNavigationCallback, so each action has both an ad-dismiss form and
 * a Runnable form.
 */
package app.ui.listeners;

import android.content.Intent;

import com.lanteria.background.video.recorder.camera.R;
import com.lanteria.background.video.recorder.camera.ui.LanguageSelectionActivity;
import com.lanteria.background.video.recorder.camera.ui.MainActivity;
import com.lanteria.background.video.recorder.camera.ui.MyFilesActivity;
import com.lanteria.background.video.recorder.camera.ui.SettingsActivity;

public final class SettingsNavigationRunnable implements Runnable {
    public final int kind;
    public final SettingsActivity activity;

    public SettingsNavigationRunnable(SettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                MainActivity.navigationCount = 0;
                this.activity.showThemeDialog();
                return;
            case 1:
                MainActivity.navigationCount = 0;
                this.activity.startActivity(new Intent(this.activity, LanguageSelectionActivity.class));
                this.activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                return;
            case 2:
                MainActivity.navigationCount = 0;
                this.activity.goToMainActivity();
                return;
            // Any kind above 2, or a negative one, ends here.
            default:
                MainActivity.navigationCount = 0;
                this.activity.startActivity(new Intent(this.activity, MyFilesActivity.class));
                this.activity.finish();
                this.activity.overridePendingTransition(2130771992, 2130771995);
        }
    }
}
