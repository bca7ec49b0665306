/*
 * Shows a three-button exit dialog, then gives each button its own app listener. ClickDispatcher
 * gets the activity for Exit and the dialog for Cancel; ActionClickListener gets both for Rate.
 */
package dialogs;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ClickDispatcher;

/** The exit prompt shown on back from the main and no-internet screens. */
public final class ExitDialogs {

    /**
     * Exit closes the app (ClickDispatcher 2), Cancel dismisses (ClickDispatcher 3) and Rate opens
     * the store page (ActionClickListener 2). The buttons get their listeners after show(), so a
     * click runs only those and the dialog does not close on its own first.
     */
    public static void show(Activity activity) {
        // The buttons get null listeners just so they exist. getButton returns them only after
        // show(), which is why the real listeners are set afterwards.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("Exit")
                .setMessage("Do you want to exit the app?")
                .setPositiveButton("Exit", null)
                .setNegativeButton("Cancel", null)
                .setNeutralButton("Rate", null)
                .show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ClickDispatcher(activity, 2));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new ClickDispatcher(dialog, 3));
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new ActionClickListener(activity, 2, dialog));
    }
}
