/*
 * Handles a tap on a settings dialog option that is locked behind a rewarded ad. When RewardedAds
 * holds an ad, it is shown with an OptionSelectedCallback that saves the value once the reward
 * arrives. Otherwise a toast appears, the dialog closes and a default button is checked. The kind
 * numbers cross over: kind 0 here is the recording-duration option and builds callback kind 1. Any
 * other kind is the quality option and builds callback kind 0.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import ads.RewardedAds;

import com.lanteria.background.video.recorder.camera.ui.SettingsActivity;

public final class RadioOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingsActivity activity;
    public final SharedPreferences preferences;
    public final String value;
    public final RadioButton button;
    public final AlertDialog dialog;

    public RadioOptionClickListener(SettingsActivity activity, SharedPreferences preferences, String value, RadioButton button, AlertDialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.preferences = preferences;
        this.value = value;
        this.button = button;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        switch (this.kind) {
            case 0:
                // Whether an ad is ready is judged only by this static field being non-null.
                boolean isAdLoaded = RewardedAds.rewardedAd != null;
                final AlertDialog dialog = this.dialog;
                if (isAdLoaded) {
                    // Callback kind 1 falls to the default branch of onRewarded, which stores
                    // recording_duration.
                    RewardedAds.show(this.activity, new OptionSelectedCallback(activity, preferences, value, button, dialog, 1));
                } else {
                    // No ad means nothing is saved. The dialog closes and the five-minute button
                    // (defaultDurationRadio) is checked instead of the tapped button.
                    Toast.makeText(this.activity, "Sorry no Ads are available, Try again", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    this.activity.defaultDurationRadio.setChecked(true);
                }
                break;

            default:
                // The dialog is passed on, so the callback can dismiss it after saving.
                final AlertDialog optionDialog = this.dialog;
                if (RewardedAds.rewardedAd != null) {



                    String optionValue = this.value;
                    RadioButton optionButton = this.button;
                    SharedPreferences preferences = this.preferences;

                    // Callback kind 0 stores video_quality and updates qualityText.
                    RewardedAds.show(activity, new OptionSelectedCallback(activity, preferences, optionValue, optionButton, optionDialog, 0));

                } else {
                    SettingsActivity settingsActivity = this.activity;

                    // Without an ad the value is not stored, and the 480p button (defaultQualityRadio)
                    // is checked rather than the tapped button.
                    settingsActivity.defaultQualityRadio.setChecked(true);
                    Toast.makeText(activity, "Sorry no Ads are available, comeback later", Toast.LENGTH_SHORT).show();
                    optionDialog.dismiss();

                }


                break;
        }
    }
}
