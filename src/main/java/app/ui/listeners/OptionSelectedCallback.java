/*
 * Applies a setting once the user earns a reward from a rewarded ad. It saves the chosen value
 * under a preference key, shows the value on the settings screen, checks the chosen radio button
 * and closes the dialog. Kind 0 writes video_quality and updates qualityText. Every other kind
 * writes recording_duration and updates durationText.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import ads.RewardCallback;

import com.lanteria.background.video.recorder.camera.ui.SettingsActivity;

public final class OptionSelectedCallback implements RewardCallback {
    public final int kind;
    public final SettingsActivity activity;
    public final SharedPreferences preferences;
    public final String value;
    public final RadioButton button;
    public final AlertDialog dialog;

    public OptionSelectedCallback(SettingsActivity activity, SharedPreferences preferences, String value, RadioButton button, AlertDialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.preferences = preferences;
        this.value = value;
        this.button = button;
        this.dialog = dialog;
    }

    @Override
    public void onRewarded() {
        switch (this.kind) {
            case 0:
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("video_quality", value);
                // apply writes asynchronously, so the text and radio updates below do not wait for
                // disk.
                editor.apply();

                activity.qualityText.setText(value);

                button.setChecked(true);
                dialog.dismiss();

                break;
            // Any kind other than 0 lands here, including the kind 1 that RadioOptionClickListener
            // passes for duration options.
            default:
                SharedPreferences.Editor editor1 = this.preferences.edit();
                editor1.putString("recording_duration", this.value);
                editor1.apply();

                activity.durationText.setText(this.value);

                this.button.setChecked(true);
                this.dialog.dismiss();

                break;
        }
    }
}
