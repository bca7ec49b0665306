/*
 * Drives the schedule screen through the activity's shared fields. The picker that kind 0 opens is
 * stored in timePicker and read back by kind 3, which sets scheduledTime, timeText and the saved
 * schedule_time. Kind 1 resets all three and cancels the alarm. Kind 3 must only run from the
 * picker that kind 0 builds, since it reads timePicker.
 */
package app.ui.listeners;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.lanteria.background.video.recorder.camera.R;
import com.lanteria.background.video.recorder.camera.receiver.ScheduleRecordingReceiver;
import com.lanteria.background.video.recorder.camera.ui.ScheduleRecordingActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Schedule screen buttons. Kind 0 opens the time picker, kind 1 cancels the alarm and the stored
 * time, kind 2 schedules the recording, kind 3 is the picker's OK button.
 */
public final class ScheduleRecordingClickListener implements View.OnClickListener {
    public final ScheduleRecordingActivity activity;
    public final int kind;

    public ScheduleRecordingClickListener(ScheduleRecordingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ScheduleRecordingActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                // Starts at the picked time, or else at the current time.
                Calendar start = activity.scheduledTime != null ? activity.scheduledTime : Calendar.getInstance();
                // The builder takes a 0–23 hour, so HOUR_OF_DAY is correct even though the picker
                // shows 12-hour time.
                activity.timePicker = new MaterialTimePicker.Builder()
                        .setTimeFormat(TimeFormat.CLOCK_12H)
                        .setHour(start.get(Calendar.HOUR_OF_DAY))
                        .setMinute(start.get(Calendar.MINUTE))
                        .setTitleText("Select recording time")
                        .build();
                // The OK listener is a new instance of this class with kind 3, so it reads back
                // this same activity's picker.
                activity.timePicker.addOnPositiveButtonClickListener(new ScheduleRecordingClickListener(activity, 3));
                activity.timePicker.show(activity.getSupportFragmentManager(), "time_picker");
                return;
            }
            case 1: {
                // The alarm is cancelled through an equal PendingIntent (same request code, Intent
                // and flags as scheduleRecording), so this works after a restart as well.
                AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, 0,
                        new Intent(activity, ScheduleRecordingReceiver.class),
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                alarmManager.cancel(pendingIntent);
                // Removing the key clears the stored time for later launches too, and timeText
                // goes back to the placeholder string.
                activity.preferences.edit().remove("schedule_time").apply();
                activity.timeText.setText(R.string.demo_time_text);
                activity.scheduledTime = null;
                return;
            }
            case 2:
                activity.scheduleRecording();
                return;
            default: {
                // The next occurrence of the picked time: today, or tomorrow once it has passed.
                Calendar now = Calendar.getInstance();
                // The clone leaves now untouched for the comparison below.
                Calendar time = (Calendar) now.clone();
                time.set(Calendar.HOUR_OF_DAY, activity.timePicker.getHour());
                time.set(Calendar.MINUTE, activity.timePicker.getMinute());
                // Zeroing seconds and milliseconds makes the time fall on the minute; for example,
                // at 10:15:30, picking 10:15 gives 10:15:00, which is not after now, so it moves
                // to tomorrow.
                time.set(Calendar.SECOND, 0);
                time.set(Calendar.MILLISECOND, 0);
                if (!time.after(now)) {
                    time.add(Calendar.DAY_OF_MONTH, 1);
                }
                activity.scheduledTime = time;
                // Only this hh:mm a text is saved under schedule_time, so the preference keeps the
                // clock time but not the day.
                String text = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(time.getTime());
                activity.timeText.setText(text);
                activity.preferences.edit().putString("schedule_time", text).apply();
                return;
            }
        }
    }
}
