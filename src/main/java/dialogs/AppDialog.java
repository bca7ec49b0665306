/*
 * One-button AlertDialog whose title, message and positive button are set in the constructor. The
 * dialog is its own click listener, so a tap hands the dialog to DispatchRunnable kind 4, whose
 * run() is called directly within the click.
 */
package dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.preview.DispatchRunnable;

/**
 * A plain message dialog with one button, which dismisses it through app.preview.DispatchRunnable
 * case 4.
 */
public class AppDialog extends AlertDialog implements DialogInterface.OnClickListener {
    public AppDialog(Context context, CharSequence title, CharSequence message, CharSequence button) {
        super(context);
        setTitle(title);
        setMessage(message);
        setButton(BUTTON_POSITIVE, button, this);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        new DispatchRunnable(this, 4).run();
    }
}
