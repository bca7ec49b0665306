/*
 * Commits a settings dialog's choice when its Select button is pressed. It reads the RadioGroup's
 * checked id and maps it to a display string. It stores that string in the shared preferences,
 * shows it in the matching text view of SettingsActivity, and dismisses the dialog. Mode 0 is
 * preview size, 1 theme, 2 camera facing, 3 video quality, and any other value recording duration.
 * The strings written here are the ones SettingsRowClickListener's dialog builders compare against
 * when pre-checking a button, so both sides must change together.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import com.lanteria.background.video.recorder.camera.R;
import com.lanteria.background.video.recorder.camera.ui.SettingsActivity;

public final class SettingsChoiceSaveListener implements View.OnClickListener {
    public final int mode;
    public final SettingsActivity activity;
    public final RadioGroup radioGroup;
    public final SharedPreferences sharedPreferences;
    /**
     * This overload fixes mode 1, the theme dialog. Its sharedPreferences and radioGroup
     * parameters come in the reverse order of the five-argument constructor.
     */
    public SettingsChoiceSaveListener(SettingsActivity activity,SharedPreferences sharedPreferences,RadioGroup radioGroup,AlertDialog dialog) {
        mode = 1;
        this.activity = activity;
        this.sharedPreferences = sharedPreferences;
        this.radioGroup = radioGroup;
        this.dialog = dialog;
    }
    public SettingsChoiceSaveListener(SettingsActivity activity,RadioGroup radioGroup,SharedPreferences sharedPreferences,AlertDialog dialog,int mode) {
        this.mode = mode;
        this.activity = activity;
        this.radioGroup = radioGroup;
        this.sharedPreferences = sharedPreferences;
        this.dialog = dialog;
    }

    public final AlertDialog dialog;
    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0 :
                // Each branch starts from the dialog's default value. So with no button checked,
                // getCheckedRadioButtonId returns -1, no comparison matches, and the default is
                // still stored, here "Small".
                String select_text = "Small";
                if (radioGroup.getCheckedRadioButtonId() == R.id.preview_size_small_radio) {
                    select_text = "Small";
                } else if (radioGroup.getCheckedRadioButtonId() == R.id.preview_size_medium_radio) {
                    select_text = "Medium";
                } else if (radioGroup.getCheckedRadioButtonId() == R.id.preview_size_large_radio) {
                    select_text = "Large";
                }
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("video_preview_size", select_text);
                editor.apply();
                activity.previewSizeText.setText(select_text);
                dialog.dismiss();
                break;
            case 1:
                SharedPreferences.Editor editor23 = sharedPreferences.edit();
                String select_text3 = "Light";
                // Only the light and dark buttons change the night mode and show a toast. Any
                // other checked id stores dark_enabled false and theme "Light" and leaves the
                // current night mode as it was.
                if (radioGroup.getCheckedRadioButtonId() == R.id.light_radio_btn) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    Toast.makeText(activity, "Light Mode enabled", Toast.LENGTH_SHORT).show();
                    editor23.putBoolean("dark_enabled", false);
                    editor23.apply();
                } else if (radioGroup.getCheckedRadioButtonId() == R.id.dark_radio_btn) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    Toast.makeText(activity, "DarkMode enabled", Toast.LENGTH_SHORT).show();
                    editor23.putBoolean("dark_enabled", true);
                    editor23.apply();
                    select_text3 = "Dark";
                } else {
                    editor23.putBoolean("dark_enabled", false);
                    editor23.apply();
                }
                // theme_mode goes through a second editor after dark_enabled was already applied,
                // so the two keys are saved in separate apply() calls.
                SharedPreferences.Editor editor2 = sharedPreferences.edit();
                editor2.putString("theme_mode", select_text3);
                editor2.apply();
                activity.themeText.setText(select_text3);
                dialog.dismiss();

                break;
            case 2:
                String select_text2 = "Back";
                if (radioGroup.getCheckedRadioButtonId() == R.id.camera_facing_back_radio) {
                    select_text2 = "Back";
                } else if (radioGroup.getCheckedRadioButtonId() == R.id.camera_facing_front_radio) {
                    select_text2 = "Front";
                }
                SharedPreferences.Editor editor3 = sharedPreferences.edit();
                editor3.putString("camera_facing", select_text2);
                editor3.apply();
                activity.cameraFacingText.setText(select_text2);
                dialog.dismiss();
                break;
            case 3:
                String select_text4 = "480p";
                // Example: with quality_high checked the chain yields "1080p", which goes to
                // video_quality and activity.qualityText. The "480p" starting value covers an
                // empty selection.
                if (radioGroup.getCheckedRadioButtonId() == R.id.quality_minimum) {
                    select_text4 = "320p";
                } else if (radioGroup.getCheckedRadioButtonId() == R.id.quality_light) {
                    select_text4 = "480p";
                } else if (radioGroup.getCheckedRadioButtonId() == R.id.quality_medium) {
                    select_text4 = "720p";
                } else if (radioGroup.getCheckedRadioButtonId() == R.id.quality_high) {
                    select_text4 = "1080p";
                } else if (radioGroup.getCheckedRadioButtonId() == R.id.quality_very_high) {
                    select_text4 = "2k";
                }
                SharedPreferences.Editor editor4 = sharedPreferences.edit();
                editor4.putString("video_quality", select_text4);
                editor4.apply();
                activity.qualityText.setText(select_text4);
                dialog.dismiss();
                break;
            // Duration arrives here as mode 4, the value prepareDurationDialogSection passes. For
            // a premium user, DurationOptionListener may already have written the same key when
            // the button was tapped, and this write stores the group's current choice over it.
            default:
                String select_text5 = "5 minutes";
                if (radioGroup.getCheckedRadioButtonId() == R.id.duration_five_minutes_radio) {
                    select_text5 = "5 minutes";
                } else if (radioGroup.getCheckedRadioButtonId() == R.id.duration_ten_minutes_radio) {
                    select_text5 = "10 minutes";
                } else if (radioGroup.getCheckedRadioButtonId() == R.id.duration_thirty_minutes_radio) {
                    select_text5 = "30 minutes";
                } else if (radioGroup.getCheckedRadioButtonId() == R.id.duration_unlimited_radio) {
                    select_text5 = "Unlimited time";
                }
                SharedPreferences.Editor editor5 = sharedPreferences.edit();
                editor5.putString("recording_duration", select_text5);
                editor5.apply();
                activity.durationText.setText(select_text5);

                dialog.dismiss();
                break;
        }
    }
}
