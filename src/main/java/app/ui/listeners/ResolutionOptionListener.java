/*
 * Gates the three higher quality buttons in the quality dialog: 720p, 1080p and 2k for modes 0 to
 * 2. Modes 3 and above undo a choice instead. For a premium user a tap only checks the button, and
 * nothing is saved until Select runs SettingsChoiceSaveListener mode 3. Otherwise
 * activity.showAlternateOptionDialog receives the button, the dialog and the quality string, and
 * the quality dialog is dismissed.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import com.lanteria.background.video.recorder.camera.ui.SettingsActivity;

public final class ResolutionOptionListener implements View.OnClickListener {
    public final int mode;
    public final SettingsActivity activity;
    public final RadioButton radioButton;
    public ResolutionOptionListener(SettingsActivity activity,RadioButton radioButton,AlertDialog dialog,int mode) {
        this.mode = mode;
        this.activity = activity;
        this.radioButton = radioButton;
        this.dialog = dialog;
    }
    public final AlertDialog dialog;
    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0 :
                // Example: mode 1 without premium hands "1080p" to showAlternateOptionDialog. The
                // stored video_quality keeps its old value, since nothing is written here.
                if (!activity.app.isPremium()) {
                    activity.showAlternateOptionDialog(radioButton, dialog, "720p");
                    dialog.dismiss();
                }else {
                    radioButton.setChecked(true);

                }
                break;
            case 1:
                if (!activity.app.isPremium()) {
                    activity.showAlternateOptionDialog(radioButton, dialog, "1080p");
                    dialog.dismiss();
                }else {
                    radioButton.setChecked(true);

                }

                break;
            case 2:
                if (!activity.app.isPremium()) {
                    activity.showAlternateOptionDialog(radioButton, dialog, "2k");
                    dialog.dismiss();
                }else {
                    radioButton.setChecked(true);

                }
                break;
            case 3:
                // Revert path for a refused option: the clicked button is unchecked, the
                // five-minute duration button (activity.defaultDurationRadio) is re-checked, and the
                // dialog is cancelled.
                radioButton.setChecked(false);
                activity.defaultDurationRadio.setChecked(true);
                dialog.cancel();
                break;
            default:
                // Same revert, but falling back to the 480p quality button held in
                // activity.defaultQualityRadio.
                radioButton.setChecked(false);
                activity.defaultQualityRadio.setChecked(true);
                dialog.cancel();
                break;
        }
    }
}
