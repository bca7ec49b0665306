/*
 * Handles the result of a Dexter multi-permission request made for MainActivity. Rationale prompts
 * are passed over by continuing the request at once, with no explanation shown. When every
 * requested permission is granted, the recording service starts in the foreground. When any is
 * denied, MainActivity.showPermissionDialog is shown instead.
 */
package app.ui.listeners;

import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.lanteria.background.video.recorder.camera.service.VideoRecorderService;
import com.lanteria.background.video.recorder.camera.ui.MainActivity;

import java.util.List;

/**
 * Both branches of each callback are identical, so `kind` does not change behaviour here.
 */
public final class PermissionListener implements MultiplePermissionsListener {
    public final MainActivity activity;
    public final int kind;

    public PermissionListener(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        switch (this.kind) {
            case 0:
            default:
                // Dexter needs continuePermissionRequest or cancelPermissionRequest here, or the
                // request stays pending and onPermissionsChecked is never reached.
                permissionToken.continuePermissionRequest();
                return;
            case 1:
                permissionToken.continuePermissionRequest();
                return;
        }
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        switch (this.kind) {
            case 0:
                // areAllPermissionsGranted is false if even one permission is denied, so a partial
                // grant takes the dialog path.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    MainActivity mainActivity = this.activity;
                    // `previewCheckBox` is disabled before the VideoRecorderService intent is
                    // passed to ContextCompat.startForegroundService.
                    mainActivity.previewCheckBox.setEnabled(false);
                    // On API 26 and later, starting a service this way obliges it to call
                    // startForeground within a few seconds, or the system stops the app.
                    ContextCompat.startForegroundService(mainActivity, new Intent(mainActivity, VideoRecorderService.class));
                    return;
                } else {
                    // The service is not started on this path.
                    MainActivity.showPermissionDialog(this.activity);
                    return;
                }
            default:
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    MainActivity hostActivity = this.activity;
                    hostActivity.previewCheckBox.setEnabled(false);
                    ContextCompat.startForegroundService(hostActivity, new Intent(hostActivity, VideoRecorderService.class));
                    return;
                } else {
                    MainActivity.showPermissionDialog(this.activity);
                    return;
                }
        }
    }
}
