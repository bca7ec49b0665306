/*
 * Keeps the custom view in a field instead of passing it to the base builder. create() then builds
 * a StyledDialog from that view alone, so the builder's other settings do not reach the dialog it
 * returns.
 */
package dialogs;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * An AlertDialog.Builder for a dialog made of one custom view; create() returns a StyledDialog
 * holding that view.
 */
public class DialogBuilder extends AlertDialog.Builder {
    public View view;

    public DialogBuilder(Context context) {
        super(context);
    }

    @Override
    public DialogBuilder setView(View view) {
        // If setView is never called, view stays null and create() passes null to the dialog.
        this.view = view;
        return this;
    }

    @Override
    public StyledDialog create() {
        // getContext() is already wrapped in the dialog theme.
        StyledDialog dialog = new StyledDialog(getContext());
        dialog.setView(view);
        return dialog;
    }
}
