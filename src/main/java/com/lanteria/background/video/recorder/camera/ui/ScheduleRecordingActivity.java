/*
 * Lets the user schedule a recording by setting an exact AlarmManager alarm that broadcasts to
 * ScheduleRecordingReceiver at scheduledTime. scheduleRecording checks its gates in order: a time
 * is set, overlay permission, runtime permissions, then exact-alarm access on API 31 and above.
 * The first gate that fails shows a toast, a dialog or a settings screen and ends the attempt. On
 * API 33 and above the runtime permissions are camera and audio; below that, read external storage
 * is added. requestPermissions asks for the same sets. The three buttons share
 * ScheduleRecordingClickListener and are told apart by selectors 0 to 2.
 */
package com.lanteria.background.video.recorder.camera.ui;

import banners.BannerAdLoader;

import app.ui.listeners.BackPressHandler;
import app.ui.listeners.DialogCancelListener;
import app.ui.listeners.DialogDismissListener;
import app.ui.listeners.MultiplePermissionsHandler;
import app.ui.listeners.PermissionDialogClickListener;
import app.ui.listeners.ScheduleDialogPositiveListener;
import app.ui.listeners.ScheduleRecordingClickListener;
import app.ui.listeners.ScheduleRecordingPermissionHandler;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.karumi.dexter.Dexter;
import com.lanteria.background.video.recorder.camera.R;
import com.lanteria.background.video.recorder.camera.app.App;
import com.lanteria.background.video.recorder.camera.receiver.ScheduleRecordingReceiver;

import java.util.Calendar;
import java.util.Objects;

public class ScheduleRecordingActivity extends AppCompatActivity {

    // Views
    public TextView timeText;
    /**
     * Wired in onCreate to selectors 0, 1 and 2 of ScheduleRecordingClickListener.
     */
    public MaterialButton timePickerButton, cancelButton, startRecordingButton;
    /**
     * Assigned only when scheduleRecording reaches the step that sets the alarm.
     */
    public AlarmManager alarmManager;
    public PendingIntent recordingIntent;
    public SharedPreferences preferences;

    public MaterialTimePicker timePicker;
    /**
     * Stays null until assigned; while null, scheduleRecording only shows a toast.
     */
    public Calendar scheduledTime;
    public App app;

    /**
     * Registered in a field initializer so that registration happens before the activity starts,
     * as the result API requires. scheduleRecording launches it with the exact-alarm settings
     * screen, and ScheduleRecordingPermissionHandler with selector 2 receives the result.
     */
    public final ActivityResultLauncher<Intent> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ScheduleRecordingPermissionHandler(this, 2));

    /**
     * Static, but it needs this activity type because the retry listener is built with it.
     */
    public static void showPermissionDialog(ScheduleRecordingActivity context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Allow Permissions");
        builder.setMessage("Need Permissions to Start Video Recording");
        builder.setPositiveButton("Request Permissions again", new ScheduleDialogPositiveListener(context, 1));
        builder.setNegativeButton("Cancel", new DialogCancelListener(1));
        builder.create().show();
    }

    // request permissions
    public final void requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Dexter.withContext(this)
                    .withPermissions("android.permission.CAMERA"
                            , "android.permission.RECORD_AUDIO")
                    .withListener(new MultiplePermissionsHandler(this, 0))
                    .withErrorListener(new ScheduleRecordingPermissionHandler
                            (this, 0))
                    .onSameThread()
                    .check();
        } else {
            Dexter.withContext(this)
                    .withPermissions("android.permission.CAMERA",
                            "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.RECORD_AUDIO")
                    .withListener(new MultiplePermissionsHandler(this, 1))
                    .withErrorListener(new ScheduleRecordingPermissionHandler
                            (this, 1))
                    .onSameThread()
                    .check();
        }
    }

    /**
     * Each failing gate returns control to the user without setting an alarm.
     */
    public final void scheduleRecording() {
        // check time is not null
        if (scheduledTime == null) {
            Toast.makeText(ScheduleRecordingActivity.this, "Please set record time first!", Toast.LENGTH_SHORT).show();
        } else {
            // check draw over other apps permissions
            if (Settings.canDrawOverlays(ScheduleRecordingActivity.this)) {
                // check other permissions
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") ==
                            PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO")
                            == PackageManager.PERMISSION_GRANTED) {
                        // all permissions granted
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            AlarmManager exactAlarmManager = getSystemService(AlarmManager.class);
                            if (!exactAlarmManager.canScheduleExactAlarms()) {
                                Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                                permissionLauncher.launch(intent);
                                return;
                            }
                        }

                        // schedule time to start video recording
                        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                        // The fixed request code 0 and the same target make every call produce an
                        // equal PendingIntent. FLAG_UPDATE_CURRENT reuses it, so a new schedule
                        // replaces the earlier alarm instead of adding a second one.
                        // FLAG_IMMUTABLE satisfies the mutability flag that API 31 and above
                        // require.
                        recordingIntent = PendingIntent.getBroadcast(
                                this, 0,
                                new Intent(this, ScheduleRecordingReceiver.class),
                                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                        // RTC_WAKEUP compares against wall-clock milliseconds and wakes the
                        // device, and allowWhileIdle lets the alarm fire in Doze. A time already
                        // in the past fires almost at once.
                        alarmManager.setExactAndAllowWhileIdle(
                                AlarmManager.RTC_WAKEUP,
                                scheduledTime.getTimeInMillis(),
                                recordingIntent
                        );
                        Toast.makeText(this, "Record Time Set", Toast.LENGTH_SHORT).show();
                    } else {
                        // permissions not granted
                        View dialogView = getLayoutInflater().inflate(R.layout.dialog_permission_denied, null);
                        Button okBtn = dialogView.findViewById(R.id.allow_permissions_btn);
                        ImageButton closeBtn = dialogView.findViewById(R.id.close_permission_dialog);

                        AlertDialog dialog = new AlertDialog.Builder(ScheduleRecordingActivity.this).setView(dialogView).create();
                        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        okBtn.setOnClickListener(new PermissionDialogClickListener(this, dialog, 2));
                        closeBtn.setOnClickListener(new DialogDismissListener(dialog, 10));
                        dialog.show();
                    }
                } else {
                    // Same flow as the API 33 branch, with READ_EXTERNAL_STORAGE added to the
                    // check.
                    if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") ==
                            PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO")
                            == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                        // all permissions granted
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            AlarmManager exactAlarmManager = getSystemService(AlarmManager.class);
                            if (!exactAlarmManager.canScheduleExactAlarms()) {
                                Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                                permissionLauncher.launch(intent);
                                return;
                            }
                        }

                        // schedule time to start video recording
                        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                        recordingIntent = PendingIntent
                                .getBroadcast(this, 0,
                                        new Intent(this,
                                                ScheduleRecordingReceiver.class),
                                        PendingIntent.FLAG_IMMUTABLE
                                                | PendingIntent.FLAG_UPDATE_CURRENT);
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                                scheduledTime.getTimeInMillis(), recordingIntent);

                        Toast.makeText(this, "Record Time Set",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        // permissions not granted
                        View dialogView = getLayoutInflater().inflate(R.layout.dialog_permission_denied, null);
                        Button okBtn = dialogView.findViewById(R.id.allow_permissions_btn);
                        ImageButton closeBtn = dialogView.findViewById(R.id.close_permission_dialog);

                        AlertDialog dialog = new AlertDialog.Builder(ScheduleRecordingActivity.this).setView(dialogView).create();
                        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        okBtn.setOnClickListener(new PermissionDialogClickListener(this, dialog, 2));
                        closeBtn.setOnClickListener(new DialogDismissListener(dialog, 10));
                        dialog.show();
                    }
                }
            } else {
                // ask for the draw over other apps permission
                View dialogView = getLayoutInflater().inflate(R.layout.draw_over_other_apps_permission_dialog, null);
                Button okBtn = dialogView.findViewById(R.id.allow_permissions_btn);
                TextView cancelBtn = dialogView.findViewById(R.id.cancel_request_permission_btn);
                ImageButton closeBtn = dialogView.findViewById(R.id.close_permission_dialog);

                AlertDialog dialog = new AlertDialog.Builder(ScheduleRecordingActivity.this).setView(dialogView).create();
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                cancelBtn.setOnClickListener(new PermissionDialogClickListener(this, dialog, 1));
                okBtn.setOnClickListener(new PermissionDialogClickListener(this, dialog, 0));
                closeBtn.setOnClickListener(new DialogDismissListener(dialog, 9));
                dialog.show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_recording);

        // The cast assumes the application object is App, and throws otherwise.
        app = (App) getApplicationContext();
        preferences = getSharedPreferences("settings", MODE_PRIVATE);

        timeText = findViewById(R.id.time_text);
        timePickerButton = findViewById(R.id.pick_time_btn);
        cancelButton = findViewById(R.id.cancel_schedule_btn);
        startRecordingButton = findViewById(R.id.start_recording_btn);
        // Only the label is restored; scheduledTime stays null, so scheduling still waits for a
        // new time. The demo string is shown when no time was saved.
        String savedTime = preferences.getString("schedule_time", getResources().getString(R.string.demo_time_text));
        timeText.setText(savedTime);

        timePickerButton.setOnClickListener(new ScheduleRecordingClickListener(this, 0));
        cancelButton.setOnClickListener(new ScheduleRecordingClickListener(this, 1));
        startRecordingButton.setOnClickListener(new ScheduleRecordingClickListener(this, 2));

        // The result is discarded here.
        app.isPremium();

        // Back presses go to BackPressHandler with selector 4.
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 4));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checked on every resume, so the banner loads only while the user is not premium.
        if (!app.isPremium()) {
            BannerAdLoader.load(this);
        }
    }
}
