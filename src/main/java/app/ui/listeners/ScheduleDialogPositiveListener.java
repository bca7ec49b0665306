/*
 * Handles a dialog button by closing the dialog and then calling requestPermissions on the host
 * activity, whose class is picked by `kind`.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.lanteria.background.video.recorder.camera.ui.MainActivity;
import com.lanteria.background.video.recorder.camera.ui.ScheduleRecordingActivity;

/**
 * `kind` 0 requires the host to be a MainActivity. Any other value requires a
 * ScheduleRecordingActivity, or the cast throws.
 */
public final class ScheduleDialogPositiveListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity activity;
    public final int kind;

    public ScheduleDialogPositiveListener(AppCompatActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppCompatActivity baseActivity = this.activity;
        switch (this.kind) {
            case 0:
                // The cast comes before cancel, so a host of the wrong class throws
                // ClassCastException and leaves the dialog open.
                MainActivity mainActivity = (MainActivity) baseActivity;
                // cancel runs the dialog's cancel listener, if one is set, before the permission
                // request starts.
                dialogInterface.cancel();
                mainActivity.requestPermissions();
                return;
            default:
                ScheduleRecordingActivity scheduleRecordingActivity = (ScheduleRecordingActivity) baseActivity;
                // Same order as branch 0: the dialog is closed before requestPermissions is
                // called.
                dialogInterface.cancel();
                scheduleRecordingActivity.requestPermissions();
                return;
        }
    }
}
