/*
 * Closes a dialog when its close or cancel control is tapped, with mode choosing how. Modes 0, 1,
 * 4 to 7 and 11 to 16 call cancel; modes 2, 3, 8 to 10, 17 to 19 and any other value call dismiss.
 * cancel reports the close to a cancel listener, if one is set, before dismissing, so the choice
 * only matters when such a listener exists. MainClickListener passes modes 0 to 7 for its dialogs.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissListener implements View.OnClickListener {
    // selects whether the dialog is cancelled or dismissed
    public final int mode;
    public final AlertDialog dialog;

    /**
     * The dialog is used on every click without a null check, so a null dialog makes onClick
     * throw.
     */
    public DialogDismissListener(AlertDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog dialog = this.dialog;
        switch (this.mode) {
            case 0:
                dialog.cancel();
                break;
            case 1:
                dialog.cancel();
                break;
            case 2:
                dialog.dismiss();
                break;
            case 3:
                dialog.dismiss();
                break;
            case 4:
                dialog.cancel();
                break;
            case 5:
                dialog.cancel();
                break;
            case 6:
                dialog.cancel();
                break;
            case 7:
                dialog.cancel();
                break;
            case 8:
                dialog.dismiss();
                break;
            case 9:
                dialog.dismiss();
                break;
            case 10:
                dialog.dismiss();
                break;
            case 11:
                dialog.cancel();
                break;
            case 12:
                dialog.cancel();
                break;
            case 13:
                dialog.cancel();
                break;
            case 14:
                dialog.cancel();
                break;
            case 15:
                dialog.cancel();
                break;
            case 16:
                dialog.cancel();
                break;
            case 17:
                dialog.dismiss();
                break;
            case 18:
                dialog.dismiss();
                break;
            case 19:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
