/*
 * Handles a tap on one of the longer recording-duration buttons in the duration dialog and gates
 * it on premium status. Mode 0 stands for "10 minutes", mode 1 for "30 minutes", and any other
 * value for "Unlimited time". A premium user gets the button checked and that string saved under
 * recording_duration at once. For anyone else, the string goes to activity.showOptionDialog and
 * the duration dialog is dismissed.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import com.lanteria.background.video.recorder.camera.ui.SettingsActivity;

/**
 * prepareDurationDialogSection creates one instance per button, with modes 0, 1 and 2. The
 * five-minute button gets no listener of this kind, so it is never gated.
 */
public final class DurationOptionListener implements View.OnClickListener {
    public final int mode;
    public final SettingsActivity activity;
    public final RadioButton radioButton;
    public final AlertDialog dialog;
    public final SharedPreferences sharedPreferences;

    public DurationOptionListener(SettingsActivity activity,RadioButton radioButton,AlertDialog dialog,SharedPreferences sharedPreferences,int mode) {
        this.mode = mode;
        this.sharedPreferences = sharedPreferences;
        this.activity = activity;
        this.radioButton = radioButton;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0 :
                // Example: mode 1 without premium calls showOptionDialog(radioButton, dialog, "30
                // minutes") and closes this dialog, and no preference is written.
                if (!activity.app.isPremium()) {
                    activity.showOptionDialog(radioButton, dialog, "10 minutes");
                    dialog.dismiss();
                }else {
                    radioButton.setChecked(true);
                    SharedPreferences.Editor editor1 = sharedPreferences.edit();
                    editor1.putString("recording_duration", "10 minutes");
                    editor1.apply();
                }
                break;
            case 1:
                if (!activity.app.isPremium()) {
                    activity.showOptionDialog(radioButton, dialog, "30 minutes");
                    dialog.dismiss();
                }else {
                    radioButton.setChecked(true);
                    SharedPreferences.Editor editor2 = sharedPreferences.edit();
                    editor2.putString("recording_duration", "30 minutes");
                    editor2.apply();
                }

                break;
            default:
                if (!activity.app.isPremium()) {
                    activity.showOptionDialog(radioButton, dialog, "Unlimited time");
                    dialog.dismiss();
                }else {
                    radioButton.setChecked(true);
                    SharedPreferences.Editor editor3 = sharedPreferences.edit();
                    editor3.putString("recording_duration", "Unlimited time");
                    editor3.apply();
                }
                break;
        }
    }
}
