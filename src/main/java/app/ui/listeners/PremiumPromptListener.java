/*
 * Starts PremiumActivity from the go-premium button of a prompt, then puts the option dialog back
 * to its free default before closing both dialogs. The two fallback buttons it reads,
 * activity.defaultDurationRadio and activity.defaultQualityRadio, are reassigned by
 * SettingsRowClickListener each time it builds a duration or quality dialog. So they point at the
 * buttons of the dialog of that kind opened most recently.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import com.lanteria.background.video.recorder.camera.R;
import com.lanteria.background.video.recorder.camera.ui.SettingsActivity;
import com.lanteria.background.video.recorder.camera.ui.premium.PremiumActivity;

/**
 * Opens the premium screen from an upsell prompt and undoes the option that triggered it. Mode 0
 * falls back to activity.defaultDurationRadio (five minutes) and any other mode to
 * activity.defaultQualityRadio (480p). Both paths close cancelableDialog and dialog.
 */
public final class PremiumPromptListener implements View.OnClickListener {
    public final int mode;
    public final SettingsActivity activity;
    public final RadioButton radioButton;
    public final AlertDialog cancelableDialog;
    public final AlertDialog dialog;
    public PremiumPromptListener(SettingsActivity activity, RadioButton radioButton, AlertDialog cancelableDialog, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.radioButton = radioButton;
        this.cancelableDialog = cancelableDialog;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        // Only the default branch adds the slide transition. Mode 0 starts PremiumActivity with
        // the default window animation.
        switch (mode) {
            case 0 :
                Intent intent=new Intent(activity, PremiumActivity.class);
                activity.startActivity(intent);
                radioButton.setChecked(false);
                activity.defaultDurationRadio.setChecked(true);
                // cancel() on the prompt, unlike dismiss(), also runs any cancel listener set on
                // that dialog before closing it. The option dialog is only dismissed.
                cancelableDialog.cancel();
                dialog.dismiss();
                break;
            default:
                Intent intent2=new Intent(activity, PremiumActivity.class);
                activity.startActivity(intent2);
                activity.overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                radioButton.setChecked(false);
                activity.defaultQualityRadio.setChecked(true);
                cancelableDialog.cancel();
                dialog.dismiss();
                break;
        }
    }
}
