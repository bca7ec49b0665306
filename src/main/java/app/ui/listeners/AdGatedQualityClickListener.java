/*
 * Gates a premium choice behind a rewarded ad. If RewardedAds already holds an ad, it is shown
 * with a QualityChoiceCallback that saves the choice once the reward is earned. Otherwise a new ad
 * load starts, the dialog closes, the fallback button is re-checked and a toast asks the user to
 * retry. Preferences are not written on the no-ad path.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import ads.RewardedAds;

import com.lanteria.background.video.recorder.camera.ui.MainActivity;

/**
 * `kind` 0 falls back to `firstRadioButton`, and any other value to `secondRadioButton`.
 * The callback code is inverted: 0 passes 1 (stored as "recording_duration") and other values pass
 * 0 (stored as "video_quality").
 */
public final class AdGatedQualityClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final RadioButton button;
    public final AlertDialog dialog;
    public final SharedPreferences preferences;
    public final String value;
    public final int kind;

    public AdGatedQualityClickListener(MainActivity mainActivity, SharedPreferences sharedPreferences, String str, RadioButton radioButton, AlertDialog dialog, int i) {
        this.kind = i;
        this.activity = mainActivity;
        this.preferences = sharedPreferences;
        this.value = str;
        this.button = radioButton;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                // Readiness is read from the static RewardedAds.rewardedAd field at click time,
                // not when the listener was built.
                boolean adLoaded = RewardedAds.rewardedAd != null;
                AlertDialog currentDialog = this.dialog;
                if (adLoaded) {
                    // The dialog stays open here, because QualityChoiceCallback.onRewarded
                    // dismisses it only after a reward.
                    RewardedAds.show(mainActivity, new QualityChoiceCallback(mainActivity, this.preferences, this.value, this.button, currentDialog, 1));
                    return;
                }
                // Requests a fresh ad so that a later tap can find one loaded.
                RewardedAds.load();
                currentDialog.dismiss();
                mainActivity.firstRadioButton.setChecked(true);
                Toast.makeText(mainActivity, "Sorry no Ads are available, Try again", Toast.LENGTH_SHORT).show();
                return;
            default:
                MainActivity hostActivity = this.activity;
                boolean adReady = RewardedAds.rewardedAd != null;
                AlertDialog openDialog = this.dialog;
                if (adReady) {
                    RewardedAds.show(hostActivity, new QualityChoiceCallback(hostActivity, this.preferences, this.value, this.button, openDialog, 0));
                    return;
                }
                RewardedAds.load();
                // Unlike branch 0, this branch re-checks the button and shows the toast before it
                // dismisses the dialog.
                hostActivity.secondRadioButton.setChecked(true);
                Toast.makeText(hostActivity, "Sorry no Ads are available, Try again later", Toast.LENGTH_SHORT).show();
                openDialog.dismiss();
                return;
        }
    }
}
