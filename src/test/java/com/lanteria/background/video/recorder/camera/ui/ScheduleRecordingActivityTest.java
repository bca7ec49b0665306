/*
 * Tests the scheduling screen from picking a time to the service actually recording. A time is
 * chosen through the material time picker, and the start button then checks in turn for a time,
 * the overlay permission, and the camera and audio permissions. Only when all of them hold does it
 * set an exact wakeup alarm aimed at the schedule receiver. The last test fires that alarm through
 * the shadow alarm manager, builds the service from the intent the receiver started, and reads its
 * private recorder by reflection. The chosen time is kept as text in the settings preferences, and
 * that text is what the screen shows when reopened.
 */
package com.lanteria.background.video.recorder.camera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.lanteria.background.video.recorder.camera.R;
import com.lanteria.background.video.recorder.camera.receiver.ScheduleRecordingReceiver;
import com.lanteria.background.video.recorder.camera.service.VideoRecorderService;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

// The time picker's AM/PM toggle group measures its shapes with Path.op, which the legacy
// graphics shadows take minutes over; the native graphics do it at once.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class ScheduleRecordingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("settings", 0);
    /**
     * Every alarm assertion reads this manager's shadow, which records what the activity scheduled
     * through the application's alarm service.
     */
    private final AlarmManager alarms = app.getSystemService(AlarmManager.class);

    @Before
    public void reset() {
        // This is a static flag that the last test leaves true once the service records, so it is
        // cleared before every test.
        VideoRecorderService.isRecording = false;
    }

    private ScheduleRecordingActivity open() {
        return Robolectric.buildActivity(ScheduleRecordingActivity.class).setup().get();
    }

    private static String time(ScheduleRecordingActivity activity) {
        return activity.timeText.getText().toString();
    }

    /** Opens the picker with the pick button and confirms the time it offers with its OK. */
    private void pickTime(ScheduleRecordingActivity activity) {
        // The picker is a dialog fragment: idling commits its transaction so it can be found by
        // its tag, and idling after OK lets the confirm listener update the label, the field and
        // the preferences.
        activity.timePickerButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MaterialTimePicker picker = (MaterialTimePicker) activity.getSupportFragmentManager().findFragmentByTag("time_picker");
        picker.requireDialog().findViewById(R.id.material_timepicker_ok_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ScheduleRecordingActivity scheduleWithEverythingGranted() {
        // Granting every permission up front lets the start tap pass all three checks and reach
        // the alarm.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ShadowSettings.setCanDrawOverlays(true);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        ScheduleRecordingActivity activity = open();
        pickTime(activity);
        activity.startRecordingButton.performClick();
        return activity;
    }

    @Test
    public void showsTheStoredTimeOrTheDemoText() {
        // With no schedule_time stored the label shows the demo string; a stored value is shown
        // exactly as stored, without parsing.
        assertEquals(app.getString(R.string.demo_time_text), time(open()));
        prefs.edit().putString("schedule_time", "07:45 PM").commit();
        assertEquals("07:45 PM", time(open()));
    }

    @Test
    public void startAsksForATimeThenTheOverlayThenThePermissions() {
        ScheduleRecordingActivity activity = open();
        activity.startRecordingButton.performClick();
        // Without a picked time the start tap only shows a toast; the overlay permission is
        // checked next, and the runtime permissions after that.
        assertEquals("Please set record time first!", ShadowToast.getTextOfLatestToast());

        pickTime(activity);
        activity.startRecordingButton.performClick();
        Dialog overlay = ShadowDialog.getLatestDialog();
        overlay.findViewById(R.id.allow_permissions_btn).performClick();
        // Allow sends the user to the system overlay settings screen and closes the dialog.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(overlay.isShowing());

        ShadowSettings.setCanDrawOverlays(true);
        activity.startRecordingButton.performClick();
        Dialog permissions = ShadowDialog.getLatestDialog();
        assertTrue(permissions.isShowing());
        // The permission dialog offers no cancel button, and nothing has been scheduled while the
        // permissions are missing.
        assertNull(permissions.findViewById(R.id.cancel_request_permission_btn));
        assertTrue(permissions.findViewById(R.id.allow_permissions_btn).isShown());
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }

    @Test
    public void pickedTimeSetsAnExactAlarmToTheReceiverAndCancelRemovesIt() {
        long before = System.currentTimeMillis();
        ScheduleRecordingActivity activity = scheduleWithEverythingGranted();
        assertEquals("Record Time Set", ShadowToast.getTextOfLatestToast());

        Calendar picked = activity.scheduledTime;
        MaterialTimePicker picker = activity.timePicker;
        // Hour and minute are compared as minutes since midnight, so the scheduled Calendar must
        // carry the picker's time of day.
        assertEquals(picker.getHour() * 60 + picker.getMinute(), picked.get(Calendar.HOUR_OF_DAY) * 60 + picked.get(Calendar.MINUTE));
        // Both the label and the stored text use the hh:mm a pattern in the default locale, giving
        // for example 07:45 PM.
        String shown = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(picked.getTime());
        assertEquals(shown, time(activity));
        assertEquals(shown, prefs.getString("schedule_time", null));

        ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(picked.getTimeInMillis(), alarm.getTriggerAtMs());
        // The trigger lies after the test began and no more than a day later, so the alarm is the
        // next occurrence of the picked time and never one already past.
        assertTrue(alarm.getTriggerAtMs() > before && alarm.getTriggerAtMs() <= before + 24 * 3600_000L);
        // The alarm's pending intent is a broadcast whose explicit target is the receiver, so
        // firing it goes through the receiver rather than straight to the service.
        assertTrue(shadowOf(alarm.operation).isBroadcast());
        assertEquals(ScheduleRecordingReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // Cancel removes the alarm, the stored time and the label text together.
        activity.cancelButton.performClick();
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
        assertEquals(app.getString(R.string.demo_time_text), time(activity));
        assertFalse(prefs.contains("schedule_time"));
    }

    @Test
    public void theAlarmStartsTheServiceWhichRecords() throws Exception {
        // The preview flag is stored as false and a back-facing camera is registered with the
        // shadow camera before scheduling, so a back camera exists when the service starts.
        prefs.edit().putBoolean("preview", false).commit();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        scheduleWithEverythingGranted();

        shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
        // Idling runs the receiver's handling of the broadcast; the service it starts is captured
        // as an intent rather than run.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(VideoRecorderService.class.getName(), started.getComponent().getClassName());

        // The captured service is not run for the test, so it is built here from that intent,
        // created and given one start command.
        VideoRecorderService service = Robolectric.buildService(VideoRecorderService.class, started).create().startCommand(0, 1).get();
        // The recorder is a private field, so it is read by reflection; its shadow reports the
        // recorder state and the output file.
        Field field = VideoRecorderService.class.getDeclaredField("recorder");
        field.setAccessible(true);
        ShadowMediaRecorder recorder = shadowOf((MediaRecorder) field.get(service));
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        // The recording lands in the same Movies subfolder that the files screen lists.
        assertTrue(recorder.getOutputPath().startsWith(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "Background-Video-Recorder").getPath()));
        assertTrue(VideoRecorderService.isRecording);
    }
}
