/*
 * Implements two unrelated callback interfaces, so one class can serve both Dexter error reporting
 * and an activity-result launcher. Neither method checks kind, so each instance answers whichever
 * callback it is registered for.
 */
package app.ui.listeners;

import android.app.AlarmManager;
import android.os.Build;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.lanteria.background.video.recorder.camera.ui.ScheduleRecordingActivity;

/**
 * Kinds 0 and 1: Dexter's request errors on the schedule screen. Kind 2: the result of the
 * exact-alarm settings screen. It is built in a field initializer, so the constructor touches no
 * views.
 */
public final class ScheduleRecordingPermissionHandler implements PermissionRequestErrorListener, ActivityResultCallback<ActivityResult> {
    public final ScheduleRecordingActivity activity;
    public final int kind;

    public ScheduleRecordingPermissionHandler(ScheduleRecordingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onError(DexterError error) {
        // An error only raises a toast with the DexterError's string form; the request is not
        // retried here.
        Toast.makeText(this.activity.getApplicationContext(), "Error occurred! " + error, Toast.LENGTH_SHORT).show();
    }

    /**
     * The settings screen returns no useful result code, so the alarm permission is read again.
     * Nothing is scheduled here: the user taps Start again (see scheduleRecording).
     */
    @Override
    public final void onActivityResult(ActivityResult result) {
        ScheduleRecordingActivity activity = this.activity;
        // canScheduleExactAlarms exists only from API 31 (S); below that no toast is shown, since
        // exact alarms need no permission there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (activity.getSystemService(AlarmManager.class).canScheduleExactAlarms()) {
                Toast.makeText(activity, "Exact alarms allowed, tap Start again", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "Exact alarms are needed to schedule a recording", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
