/*
 * Saves the choice unlocked by a rewarded ad and shows it in the UI. The value is written with
 * apply and set on MainActivity's matching label, then the radio button is checked and the dialog
 * dismissed.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import ads.RewardCallback;
import ads.RewardedAds;

import com.lanteria.background.video.recorder.camera.ui.MainActivity;

/**
 * Runs after the user earns a rewarded ad. `kind` 0 stores "video_quality"; any other
 * value stores "recording_duration". `value` goes unchanged to preferences and to the label.
 */
public final class QualityChoiceCallback implements RewardCallback {
    public final MainActivity activity;
    public final RadioButton button;
    public final AlertDialog dialog;
    public final SharedPreferences preferences;
    public final String value;
    public final int kind;

    public QualityChoiceCallback(MainActivity mainActivity, SharedPreferences sharedPreferences, String str, RadioButton radioButton, AlertDialog dialog, int i) {
        this.kind = i;
        this.activity = mainActivity;
        this.preferences = sharedPreferences;
        this.value = str;
        this.button = radioButton;
        this.dialog = dialog;
    }

    @Override
    public final void onRewarded() {
        switch (this.kind) {
            case 0:
                SharedPreferences.Editor qualityEditor = this.preferences.edit();
                String quality = this.value;
                qualityEditor.putString("video_quality", quality);
                // apply writes to disk asynchronously, but the in-memory preferences hold the new
                // value at once, so a read straight after this returns it.
                qualityEditor.apply();
                // Label and preference get the same string, so a value such as "720p" is shown
                // exactly as it is stored.
                this.activity.videoQualityText.setText(quality);
                this.button.setChecked(true);
                this.dialog.dismiss();
                break;
            default:
                SharedPreferences.Editor durationEditor = this.preferences.edit();
                String duration = this.value;
                durationEditor.putString("recording_duration", duration);
                durationEditor.apply();
                this.activity.durationText.setText(duration);
                this.button.setChecked(true);
                this.dialog.dismiss();
                // Only the duration branch asks for a new ad after the reward; the quality branch
                // does not reload RewardedAds here.
                RewardedAds.load();
                break;
        }
    }
}
