/*
 * Lets subclasses build their dialog without the Bundle: onCreateDialog only returns
 * createDialog(), which runs again whenever the fragment rebuilds its dialog.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * A DialogFragment whose dialog is built by createDialog().
 */
public abstract class BaseDialogFragment extends DialogFragment {
    public abstract Dialog createDialog();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return createDialog();
    }
}
