/*
 * Saves the preview checkbox state to the "preview" preference and relabels the box, but only for
 * premium users.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.lanteria.background.video.recorder.camera.ui.MainActivity;

/**
 * When a click is made on the checkbox which will be the button to
 * show/hide the preview.
 */
public final class PreviewToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;

    public PreviewToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // For non-premium users the checkbox keeps its new visual state, yet nothing is saved and
        // its label is not updated.
        if (activity.app.isPremium()) {
            SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putBoolean("preview", isChecked);
            editor.apply();
            // The label names what the next tap does: a checked box offers to hide the preview.
            if (isChecked) {
                activity.previewCheckBox.setText("Hide Preview");
            } else {
                activity.previewCheckBox.setText("Show Preview");
            }
        }
    }
}
