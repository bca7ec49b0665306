/*
 * Handles taps on the 10-minute, 30-minute and unlimited options of the recording duration dialog.
 * For premium users the choice applies at once: the tapped radio button is checked and its label
 * is saved under recording_duration. Other users are sent to the activity's option dialog with the
 * same label, and the duration dialog is dismissed, so nothing is saved here for them.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import com.lanteria.background.video.recorder.camera.ui.MainActivity;

public final class DurationOptionClickListener implements View.OnClickListener {
    // 0 = 10 minutes, 1 = 30 minutes, anything else = unlimited
    public final int mode;
    public final MainActivity activity;
    public final RadioButton button;
    public final AlertDialog dialog;
    public final SharedPreferences preferences;

    public DurationOptionClickListener(MainActivity mainActivity, RadioButton radioButton, AlertDialog dialog, SharedPreferences sharedPreferences, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
        this.button = radioButton;
        this.dialog = dialog;
        this.preferences = sharedPreferences;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // isPremium is read on each tap, not at construction, so a purchase made while the
                // dialog is open counts from the next tap on.
                if (this.activity.app.isPremium()) {
                    this.button.setChecked(true);
                    // apply writes to disk asynchronously, but readers of the same preferences see
                    // the new label at once. Pressing OK afterwards saves again from the radio
                    // group's checked button.
                    this.preferences.edit().putString("recording_duration", "10 minutes").apply();
                    return;
                } else {
                    // The label is passed along with the button and dialog so the option dialog
                    // knows which duration was asked for.
                    this.activity.showOptionDialog(this.button, this.dialog, "10 minutes");
                    this.dialog.dismiss();
                    return;
                }
            case 1:
                if (this.activity.app.isPremium()) {
                    this.button.setChecked(true);
                    this.preferences.edit().putString("recording_duration", "30 minutes").apply();
                    return;
                } else {
                    this.activity.showOptionDialog(this.button, this.dialog, "30 minutes");
                    this.dialog.dismiss();
                    return;
                }
            default:
                if (this.activity.app.isPremium()) {
                    this.button.setChecked(true);
                    this.preferences.edit().putString("recording_duration", "Unlimited time").apply();
                    return;
                } else {
                    this.activity.showOptionDialog(this.button, this.dialog, "Unlimited time");
                    this.dialog.dismiss();
                    return;
                }
        }
    }
}
