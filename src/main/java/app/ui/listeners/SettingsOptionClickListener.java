/*
 * Saves the choice from one of three settings dialogs when its OK control is tapped. The mode
 * picks the dialog, and the radio group's checked button id is mapped to a text label. The label
 * is written to the preferences passed in, shown in the matching text view on the main screen, and
 * then the dialog is dismissed. Each mapping falls back to a default label when no known button is
 * checked, so OK on an unchecked group still saves a value.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.lanteria.background.video.recorder.camera.R;
import com.lanteria.background.video.recorder.camera.ui.MainActivity;

public final class SettingsOptionClickListener implements View.OnClickListener {
    // 0 = recording duration, 1 = camera facing, anything else = video quality
    public final int mode;
    public final MainActivity activity;
    public final RadioGroup group;
    public final SharedPreferences preferences;
    public final AlertDialog dialog;

    public SettingsOptionClickListener(MainActivity mainActivity, RadioGroup radioGroup, SharedPreferences sharedPreferences, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
        this.group = radioGroup;
        this.preferences = sharedPreferences;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        String str;
        String str2;
        AlertDialog dialog = this.dialog;
        SharedPreferences preferences = this.preferences;
        RadioGroup radioGroup = this.group;
        MainActivity mainActivity = this.activity;
        switch (this.mode) {
            case 0:
                String str4 = "5 minutes";
                // Example: with R.id.third checked, the first test passes, second fails and third
                // matches, giving "30 minutes". With nothing checked the id is -1, every test
                // fails and "5 minutes" is kept.
                if (radioGroup.getCheckedRadioButtonId() != R.id.first) {
                    str4 = radioGroup.getCheckedRadioButtonId() == R.id.second ? "10 minutes" : radioGroup.getCheckedRadioButtonId() == R.id.third ? "30 minutes" : radioGroup.getCheckedRadioButtonId() == R.id.fourth ? "Unlimited time" : "5 minutes";
                }
                SharedPreferences.Editor editorEdit = preferences.edit();
                editorEdit.putString("recording_duration", str4).apply();
                mainActivity.durationText.setText(str4);
                dialog.dismiss();
                return;
            case 1:
                str = "Back";
                // Only the front button changes the label; back, or no selection, both give
                // "Back".
                if (radioGroup.getCheckedRadioButtonId() != R.id.backCameraRadioButton) {
                    str = radioGroup.getCheckedRadioButtonId() == R.id.frontCameraRadioButton ? "Front" : "Back";
                }
                SharedPreferences.Editor editorEdit2 = preferences.edit();
                editorEdit2.putString("camera_facing", str).apply();
                mainActivity.cameraFacingText.setText(str);
                dialog.dismiss();
                return;
            default:
                // The 480p branch and the final fallback both give "480p", the same value
                // MainClickListener uses as the default when reading video_quality.
                if (radioGroup.getCheckedRadioButtonId() == R.id._320p) {
                    str2 = "320p";
                } else if (radioGroup.getCheckedRadioButtonId() != R.id._480p) {
                    if (radioGroup.getCheckedRadioButtonId() == R.id._720p) {
                        str2 = "720p";
                    } else if (radioGroup.getCheckedRadioButtonId() == R.id._1080p) {
                        str2 = "1080p";
                    } else {
                        str2 = radioGroup.getCheckedRadioButtonId() == R.id._2k ? "2k" : "480p";
                    }
                } else {
                    str2 = "480p";
                }
                SharedPreferences.Editor editorEdit3 = preferences.edit();
                editorEdit3.putString("video_quality", str2).apply();
                // The view shows the label that was just saved, so the screen and the stored
                // setting match. The dialog closes only after both are done.
                mainActivity.videoQualityText.setText(str2);
                dialog.dismiss();
                return;
        }
    }
}
