/*
 * Plain AlertDialog subclass using its context's theme; DialogBuilder gives it its view.
 */
package dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The AlertDialog that DialogBuilder creates.
 */
public class StyledDialog extends AlertDialog {
    public StyledDialog(Context context) {
        super(context);
    }
}
