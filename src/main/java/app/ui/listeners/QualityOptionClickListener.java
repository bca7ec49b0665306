/*
 * Premium users have the tapped option checked at once. Other users are sent to
 * MainActivity.showSecondOptionDialog with the option's label, and the picker is dismissed; for
 * example, kind 1 passes "1080p". Kind 3 restores firstRadioButton, and any higher kind restores
 * secondRadioButton.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import com.lanteria.background.video.recorder.camera.ui.MainActivity;

/**
 * `kind` only selects which option this listener stands for: 0 to 2 are the gated
 * qualities, 3 and above revert the choice.
 */
public final class QualityOptionClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final RadioButton button;
    public final AlertDialog dialog;
    public final int kind;

    public QualityOptionClickListener(MainActivity mainActivity, RadioButton radioButton, AlertDialog dialog, int i) {
        this.kind = i;
        this.activity = mainActivity;
        this.button = radioButton;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog dialog = this.dialog;
        RadioButton button = this.button;
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                // isPremium is read on each click, so a purchase made while the dialog is open
                // takes effect on the next tap.
                if (mainActivity.app.isPremium()) {
                    button.setChecked(true);
                    break;
                } else {
                    // The button is not checked on this path.
                    mainActivity.showSecondOptionDialog(button, dialog, "720p");
                    dialog.dismiss();
                    break;
                }
            case 1:
                if (mainActivity.app.isPremium()) {
                    button.setChecked(true);
                    break;
                } else {
                    mainActivity.showSecondOptionDialog(button, dialog, "1080p");
                    dialog.dismiss();
                    break;
                }
            case 2:
                if (mainActivity.app.isPremium()) {
                    button.setChecked(true);
                    break;
                } else {
                    mainActivity.showSecondOptionDialog(button, dialog, "2k");
                    dialog.dismiss();
                    break;
                }
            case 3:
                // The dialog is cancelled rather than dismissed, so any cancel listener set on the
                // picker runs.
                button.setChecked(false);
                mainActivity.firstRadioButton.setChecked(true);
                dialog.cancel();
                return;
            default:
                button.setChecked(false);
                mainActivity.secondRadioButton.setChecked(true);
                dialog.cancel();
                return;
        }
    }
}
