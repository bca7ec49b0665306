/*
 * One listener type serves the buttons of the schedule screen's permission dialogs. It holds the
 * dialog it must close, so each instance belongs to one dialog, and kind picks the action taken
 * before dismissing.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lanteria.background.video.recorder.camera.ui.ScheduleRecordingActivity;

/**
 * Buttons of the schedule screen's permission dialogs. Kind 0 opens the overlay permission
 * settings, 1 cancels, 2 requests camera and microphone; each then dismisses the dialog.
 */
public final class PermissionDialogClickListener implements View.OnClickListener {
    public final ScheduleRecordingActivity activity;
    public final AlertDialog dialog;
    public final int kind;

    public PermissionDialogClickListener(ScheduleRecordingActivity activity, AlertDialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ScheduleRecordingActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName())));
                this.dialog.dismiss();
                return;
            case 2:
                activity.requestPermissions();
                this.dialog.dismiss();
                return;
            // Kind 1 and any unknown kind only dismiss the dialog.
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
