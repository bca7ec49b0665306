/*
 * DialogFragment listing four fixed steps for granting the display-over-other-apps permission,
 * with a Close button that only dismisses it. The text refers to the Setting button of the
 * recording permission dialog and to the record button, so it must change if those screens change.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** Tutorial for the overlay permission the recorder needs for its floating preview. */
public class LearnDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle("How to allow Display over other apps")
                .setMessage("1. Tap Setting in the recording permission dialog, or open Settings > Apps > "
                        + "Special app access > Display over other apps.\n"
                        + "2. Find this app in the list and open it.\n"
                        + "3. Turn on \"Allow display over other apps\".\n"
                        + "4. Come back and tap the record button again.")
                .setNegativeButton("Close", null)
                .create();
    }
}
