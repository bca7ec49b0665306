/*
 * Receives the combined outcome of a multi-permission request. It either shows the activity's
 * permission dialog or resumes scheduling. Every kind shares one branch, so kind only records
 * which request built the handler.
 */
package app.ui.listeners;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.lanteria.background.video.recorder.camera.ui.ScheduleRecordingActivity;

import java.util.List;

/**
 * Dexter's result for the schedule screen (kind 0 from API 33, 1 below; both act alike). All
 * granted carries on with the scheduling; a denial shows the permission dialog.
 */
public final class MultiplePermissionsHandler implements MultiplePermissionsListener {
    public final ScheduleRecordingActivity activity;
    public final int kind;

    public MultiplePermissionsHandler(ScheduleRecordingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        ScheduleRecordingActivity activity = this.activity;
        switch (this.kind) {
            case 0:
            default:
                // One denied permission is enough to show the dialog, and nothing is scheduled in
                // that case.
                if (!report.areAllPermissionsGranted()) {
                    ScheduleRecordingActivity.showPermissionDialog(activity);
                    return;
                }
                // Without a picked time there is nothing to go on with.
                if (activity.scheduledTime != null) {
                    activity.scheduleRecording();
                }
                return;
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken token) {
        // Continuing without showing a rationale lets Dexter go straight on to the system prompt;
        // the outcome returns through onPermissionsChecked.
        token.continuePermissionRequest();
    }
}
