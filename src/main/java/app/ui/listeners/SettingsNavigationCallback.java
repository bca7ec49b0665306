/*
 * After an ad is dismissed, moves from the settings screen to another activity and resets the
 * static MainActivity.navigationCount to 0. Kind 0 opens LanguageSelectionActivity on top of
 * settings with slide animations. Any other kind opens MyFilesActivity and finishes settings, so
 * the back key does not return to it. SettingsNavigationRunnable kinds 1 and 3 take the same
 * steps.
 */
package app.ui.listeners;

import android.content.Intent;

import ads.AdDismissCallback;

import com.lanteria.background.video.recorder.camera.R;
import com.lanteria.background.video.recorder.camera.ui.LanguageSelectionActivity;
import com.lanteria.background.video.recorder.camera.ui.MainActivity;
import com.lanteria.background.video.recorder.camera.ui.MyFilesActivity;
import com.lanteria.background.video.recorder.camera.ui.SettingsActivity;

public final class SettingsNavigationCallback implements AdDismissCallback {

    public final int kind;
    public final SettingsActivity activity;

    public SettingsNavigationCallback(SettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onDismissed() {
        switch (this.kind) {
            case 0:
                MainActivity.navigationCount = 0;
                SettingsActivity settingsActivity = this.activity;
                settingsActivity.startActivity(new Intent(this.activity, LanguageSelectionActivity.class));
                // overridePendingTransition must come right after startActivity or finish to apply
                // to that transition.
                settingsActivity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;

            default:
                MainActivity.navigationCount = 0;
                SettingsActivity settingsActivity1 = this.activity;
                settingsActivity1.startActivity(new Intent(this.activity, MyFilesActivity.class));
                this.activity.finish();
                settingsActivity1.overridePendingTransition(2130771992, 2130771995);

        }
    }
}
