/*
 * DialogFragment with a fixed title and message and an OK button that has no listener, so OK only
 * closes it. As a fragment, the FragmentManager recreates it after a configuration change.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** Shown when the user comes back from the overlay settings with the permission granted. */
public class GrantedDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireContext throws if the fragment is not attached; the fragment calls onCreateDialog
        // only while attached.
        return new AlertDialog.Builder(requireContext())
                .setTitle("Permission granted")
                .setMessage("Display over other apps is allowed. You can now start recording.")
                .setPositiveButton("OK", null)
                .create();
    }
}
