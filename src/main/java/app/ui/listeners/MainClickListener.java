/*
 * Drives the main screen's buttons, with mode choosing the action. Modes 0 to 2 build bottom sheet
 * style dialogs for camera facing, video quality and recording duration; 3 and 5 open premium
 * features or a purchase dialog; 4 opens the premium screen; 6 is the record button; any other
 * value goes to ActivityUtils.open. Each settings dialog is inflated, preselected from the
 * "settings" preferences and wired to the other listeners, which save the choice, gate premium
 * options, or close or act. The record path checks overlay permission, then runtime permissions,
 * then recording state, stopping at the first that fails.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import ads.AdHelper;
import callbacks.AdCallback;
import com.google.android.material.button.MaterialButton;
import com.lanteria.background.video.recorder.camera.R;
import com.lanteria.background.video.recorder.camera.service.VideoRecorderService;
import com.lanteria.background.video.recorder.camera.ui.MainActivity;
import com.lanteria.background.video.recorder.camera.ui.ScheduleRecordingActivity;
import com.lanteria.background.video.recorder.camera.ui.premium.PremiumActivity;
import utils.ActivityUtils;

public final class MainClickListener implements View.OnClickListener {
    // selects which main screen action runs on click
    public final int mode;
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog dialog;
        RadioButton radioButton;
        MainActivity mainActivity = this.activity;
        switch (this.mode) {
            case 0:
                MainActivity mainActivity2 = this.activity;
                View viewInflate = LayoutInflater.from(mainActivity2).inflate(R.layout.camera_facing_dialog, null);
                RadioGroup radioGroup = viewInflate.findViewById(R.id.cameraFacingRadioGroup);
                RadioButton radioButton2 = viewInflate.findViewById(R.id.backCameraRadioButton);
                RadioButton radioButton3 = viewInflate.findViewById(R.id.frontCameraRadioButton);
                TextView textView = viewInflate.findViewById(R.id.dialogCancel);
                TextView textView2 = viewInflate.findViewById(R.id.dialogOk);
                // The same preferences object is handed to the OK listener, so the choice is saved
                // to the file the preselection was read from.
                SharedPreferences sharedPreferences = mainActivity2.getSharedPreferences("settings", Context.MODE_PRIVATE);
                String string = sharedPreferences.getString("camera_facing", "Back");
                // Only "Back" and "Front" preselect a button. Any other stored value leaves both
                // unchecked, and OK then saves "Back".
                switch (string) {
                    case "Back":
                        radioButton2.setChecked(true);
                        break;
                    case "Front":
                        radioButton3.setChecked(true);
                        break;
                }
                dialog = new AlertDialog.Builder(mainActivity2).setView(viewInflate).create();
                // A transparent window background, so only the inflated layout's own
                // background shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setWindowAnimations(R.style.bottom_sheet_animation);
                // Cancel uses mode 1, which cancels. OK uses SettingsOptionClickListener mode 1,
                // which turns the checked button into "Back" or "Front" and saves it under
                // camera_facing.
                textView.setOnClickListener(new DialogDismissListener(dialog, 1));
                textView2.setOnClickListener(new SettingsOptionClickListener(mainActivity2, radioGroup, sharedPreferences, dialog, 1));
                dialog.show();
                return;
            case 1:
                MainActivity mainActivity3 = this.activity;
                View viewInflate2 = LayoutInflater.from(mainActivity3).inflate(R.layout.video_quality_options_dialog, null);
                RadioGroup radioGroup2 = viewInflate2.findViewById(R.id.videoQualityRadioGroup);
                RadioButton radioButton4 = viewInflate2.findViewById(R.id._320p);
                // The 480p button is stored in a public field of the activity rather than a local,
                // so MainActivity can still reach it after this method returns. It is replaced
                // each time this dialog is built.
                mainActivity3.secondRadioButton = viewInflate2.findViewById(R.id._480p);
                RadioButton radioButton5 = viewInflate2.findViewById(R.id._720p);
                RadioButton radioButton6 = viewInflate2.findViewById(R.id._1080p);
                RadioButton radioButton7 = viewInflate2.findViewById(R.id._2k);
                TextView textView3 = viewInflate2.findViewById(R.id.dialogCancel);
                TextView textView4 = viewInflate2.findViewById(R.id.dialogOk);
                SharedPreferences sharedPreferences2 = mainActivity3.getSharedPreferences("settings", Context.MODE_PRIVATE);
                String string2 = sharedPreferences2.getString("video_quality", "480p");
                // Non-premium users always see 480p preselected, whatever is stored. Premium users
                // see the stored value; an unknown value leaves every button unchecked.
                if (mainActivity3.app.isPremium()) {
                    switch (string2) {
                        case "320p":
                            radioButton4.setChecked(true);
                            break;
                        case "480p":
                            mainActivity3.secondRadioButton.setChecked(true);
                            break;
                        case "720p":
                            radioButton5.setChecked(true);
                            break;
                        case "1080p":
                            radioButton6.setChecked(true);
                            break;
                        case "2k":
                            radioButton7.setChecked(true);
                            break;
                    }
                } else {
                    mainActivity3.secondRadioButton.setChecked(true);
                }
                RadioButton[] radioButtonArr = {radioButton4, mainActivity3.secondRadioButton, radioButton5, radioButton6, radioButton7};
                for (int i = 0; i < 5; i++) {
                    RadioButton radioButton8 = radioButtonArr[i];
                    radioButton8.setOnClickListener(new ActionClickListener(radioButtonArr, 0, radioButton8));
                }
                dialog = new AlertDialog.Builder(mainActivity3).setView(viewInflate2).create();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setWindowAnimations(R.style.bottom_sheet_animation);
                textView3.setOnClickListener(new DialogDismissListener(dialog, 6));
                // Mode 2 falls to SettingsOptionClickListener's default branch, which maps the
                // checked button to a quality label and falls back to "480p".
                textView4.setOnClickListener(new SettingsOptionClickListener(mainActivity3, radioGroup2, sharedPreferences2, dialog, 2));
                // A view holds only one click listener, so these three calls replace the
                // ActionClickListener the loop set on 720p, 1080p and 2k. Only 320p and 480p keep
                // the loop's listener.
                radioButton5.setOnClickListener(new QualityOptionClickListener(mainActivity3, radioButton5, dialog, 0));
                radioButton6.setOnClickListener(new QualityOptionClickListener(mainActivity3, radioButton6, dialog, 1));
                radioButton7.setOnClickListener(new QualityOptionClickListener(mainActivity3, radioButton7, dialog, 2));
                dialog.show();
                return;
            case 2:
                MainActivity mainActivity4 = this.activity;
                View viewInflate3 = LayoutInflater.from(mainActivity4).inflate(R.layout.recording_duration_options_dialog, null);
                RadioGroup radioGroup3 = viewInflate3.findViewById(R.id.recordingRadioOptions);
                mainActivity4.firstRadioButton = viewInflate3.findViewById(R.id.first);
                RadioButton radioButton9 = viewInflate3.findViewById(R.id.second);
                RadioButton radioButton10 = viewInflate3.findViewById(R.id.third);
                RadioButton radioButton11 = viewInflate3.findViewById(R.id.fourth);
                TextView textView5 = viewInflate3.findViewById(R.id.dialogCancel);
                TextView textView6 = viewInflate3.findViewById(R.id.dialogOk);
                SharedPreferences sharedPreferences3 = mainActivity4.getSharedPreferences("settings", Context.MODE_PRIVATE);
                // The default "5 minutes" matches the first button, which is also the one
                // non-premium users get preselected.
                String string3 = sharedPreferences3.getString("recording_duration", "5 minutes");
                // Premium users see their stored duration. Others always see the first option
                // checked, whatever was saved.
                if (mainActivity4.app.isPremium()) {
                    switch (string3) {
                        case "30 minutes":
                            radioButton = radioButton10;
                            radioButton.setChecked(true);
                            break;
                        case "10 minutes":
                            radioButton = radioButton9;
                            radioButton.setChecked(true);
                            break;
                        case "5 minutes":
                            radioButton = mainActivity4.firstRadioButton;
                            radioButton.setChecked(true);
                            break;
                        case "Unlimited time":
                            radioButton = radioButton11;
                            radioButton.setChecked(true);
                            break;
                    }
                } else {
                    mainActivity4.firstRadioButton.setChecked(true);
                }
                dialog = new AlertDialog.Builder(mainActivity4).setView(viewInflate3).create();
                // A transparent colour resource, matching the transparent background of the other
                // dialogs.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.getWindow().setWindowAnimations(R.style.bottom_sheet_animation);
                // Mode 7 cancels the dialog. OK uses SettingsOptionClickListener mode 0, which
                // saves the duration label and shows it in durationText.
                textView5.setOnClickListener(new DialogDismissListener(dialog, 7));
                textView6.setOnClickListener(new SettingsOptionClickListener(mainActivity4, radioGroup3, sharedPreferences3, dialog, 0));
                // The three longer options go through DurationOptionClickListener modes 0 to 2
                // (10, 30 and unlimited minutes). It saves the choice at once for premium users
                // and sends others to the activity's option dialog.
                radioButton9.setOnClickListener(new DurationOptionClickListener(mainActivity4, radioButton9, dialog, sharedPreferences3, 0));
                radioButton10.setOnClickListener(new DurationOptionClickListener(mainActivity4, radioButton10, dialog, sharedPreferences3, 1));
                radioButton11.setOnClickListener(new DurationOptionClickListener(mainActivity4, radioButton11, dialog, sharedPreferences3, 2));
                dialog.show();
                return;
            case 3:
                MainActivity mainActivity5 = this.activity;
                // Premium users go straight to the scheduling screen with the same slide
                // transition the premium screen uses. Others get a purchase dialog: its button
                // (mode 6, the default branch) opens the premium screen and its close icon cancels
                // the dialog.
                if (mainActivity5.app.isPremium()) {
                    mainActivity5.startActivity(new Intent(mainActivity5, ScheduleRecordingActivity.class));
                    mainActivity5.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    return;
                }
                View viewInflate4 = LayoutInflater.from(mainActivity5).inflate(R.layout.layout_dialog_purchase, null);
                ImageView imageView = viewInflate4.findViewById(R.id.ivDone);
                MaterialButton materialButton = viewInflate4.findViewById(R.id.dialogOk);
                AlertDialog dialog2 = new AlertDialog.Builder(mainActivity5).setView(viewInflate4).create();
                dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog2.getWindow().setWindowAnimations(R.style.bottom_sheet_animation);
                imageView.setOnClickListener(new DialogDismissListener(dialog2, 5));
                materialButton.setOnClickListener(new DialogActionListener(mainActivity5, dialog2, 6));
                dialog2.show();
                return;
            case 4:
                mainActivity.startActivity(new Intent(mainActivity, PremiumActivity.class));
                mainActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // finish() closes this main screen instance after the premium screen is started,
                // so going back from the premium screen does not return to it.
                mainActivity.finish();
                return;
            case 5:
                MainActivity mainActivity6 = this.activity;
                if (mainActivity6.app.isPremium()) {
                    // For premium users this only installs PreviewToggleListener on the checkbox.
                    // Nothing changes now; later check changes are handled by that listener.
                    mainActivity6.previewCheckBox.setOnCheckedChangeListener(new PreviewToggleListener(mainActivity6));
                    return;
                }
                View viewInflate5 = LayoutInflater.from(mainActivity6).inflate(R.layout.layout_dialog_subscription_purchase, null);
                ImageView imageView2 = viewInflate5.findViewById(R.id.ivDone);
                MaterialButton materialButton2 = viewInflate5.findViewById(R.id.dialogOk);
                AlertDialog dialog3 = new AlertDialog.Builder(mainActivity6).setView(viewInflate5).create();
                dialog3.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog3.getWindow().setWindowAnimations(R.style.bottom_sheet_animation);
                // The close icon cancels the dialog (mode 0), and the button opens the premium
                // screen (DialogActionListener mode 0).
                imageView2.setOnClickListener(new DialogDismissListener(dialog3, 0));
                materialButton2.setOnClickListener(new DialogActionListener(mainActivity6, dialog3, 0));
                dialog3.show();
                // For non-premium users, preview is switched on once the subscription dialog is
                // up: "preview" is saved as true in the activity's prefs and the checkbox is
                // checked to match.
                SharedPreferences.Editor editorEdit = mainActivity6.prefs.edit();
                editorEdit.putBoolean("preview", true).apply();
                mainActivity6.previewCheckBox.setChecked(true);
                return;
            case 6:
                MainActivity mainActivity7 = this.activity;
                // Overlay permission is checked before anything else, so without it the user sees
                // only this dialog. Its settings button (mode 1) opens the system overlay page,
                // the tutorial link (mode 2) shows LearnDialog, and the close button dismisses it.
                if (!Settings.canDrawOverlays(mainActivity7)) {
                    View viewInflate7 = mainActivity7.getLayoutInflater().inflate(R.layout.layout_dialog_recording_setting_permission, null);
                    TextView textView7 = viewInflate7.findViewById(R.id.tvOpenTutorial);
                    ImageButton imageButton2 = viewInflate7.findViewById(R.id.ibCancel);
                    Button button2 = viewInflate7.findViewById(R.id.btnSetting);
                    AlertDialog dialog5 = new AlertDialog.Builder(mainActivity7).setView(viewInflate7).create();
                    dialog5.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog5.getWindow().setWindowAnimations(R.style.bottom_sheet_animation);
                    button2.setOnClickListener(new DialogActionListener(mainActivity7, dialog5, 1));
                    textView7.setOnClickListener(new DialogActionListener(mainActivity7, dialog5, 2));
                    imageButton2.setOnClickListener(new DialogDismissListener(dialog5, 2));
                    dialog5.show();
                    return;
                }
                // without the needed runtime permissions, ask for them instead of recording
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // A check passes only on PERMISSION_GRANTED. From API level 33,
                    // only camera and audio are checked. Below that, READ_EXTERNAL_STORAGE is
                    // checked as well.
                    boolean cameraGranted = ContextCompat.checkSelfPermission(mainActivity7, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
                    boolean audioGranted = ContextCompat.checkSelfPermission(mainActivity7, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED;
                    if (!cameraGranted || !audioGranted) {
                        View viewInflate8 = mainActivity7.getLayoutInflater().inflate(R.layout.grant_permission_dialog, null);
                        Button button3 = viewInflate8.findViewById(R.id.btnSetting);
                        ImageButton imageButton3 = viewInflate8.findViewById(R.id.ibCancel);
                        AlertDialog dialog6 = new AlertDialog.Builder(mainActivity7).setView(viewInflate8).create();
                        dialog6.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog6.getWindow().setWindowAnimations(R.style.bottom_sheet_animation);
                        // The grant button runs DialogActionListener mode 3, which calls the
                        // activity's requestPermissions, and the cancel button dismisses.
                        // Returning here means this tap does not record; the user taps again after
                        // granting.
                        button3.setOnClickListener(new DialogActionListener(mainActivity7, dialog6, 3));
                        imageButton3.setOnClickListener(new DialogDismissListener(dialog6, 3));
                        dialog6.show();
                        return;
                    }
                } else {
                    boolean cameraGranted2 = ContextCompat.checkSelfPermission(mainActivity7, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
                    boolean audioGranted2 = ContextCompat.checkSelfPermission(mainActivity7, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED;
                    boolean storageGranted = ContextCompat.checkSelfPermission(mainActivity7, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
                    // One missing permission is enough to stop recording. For example, with camera
                    // and audio granted but storage denied, the grant dialog still appears below
                    // API level 33.
                    if (!cameraGranted2 || !storageGranted || !audioGranted2) {
                        View viewInflate9 = mainActivity7.getLayoutInflater().inflate(R.layout.grant_permission_dialog, null);
                        Button button4 = viewInflate9.findViewById(R.id.btnSetting);
                        ImageButton imageButton4 = viewInflate9.findViewById(R.id.ibCancel);
                        AlertDialog dialog7 = new AlertDialog.Builder(mainActivity7).setView(viewInflate9).create();
                        dialog7.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog7.getWindow().setWindowAnimations(R.style.bottom_sheet_animation);
                        button4.setOnClickListener(new DialogActionListener(mainActivity7, dialog7, 3));
                        imageButton4.setOnClickListener(new DialogDismissListener(dialog7, 3));
                        dialog7.show();
                        return;
                    }
                }
                // While isRecording is false, this click starts the service for premium users and
                // shows a purchase dialog to everyone else. While it is true, the click toggles
                // recording on the bound service instead.
                if (!VideoRecorderService.isRecording) {
                    if (mainActivity7.app.isPremium()) {
                        // The preview checkbox is disabled before the service starts, so it cannot
                        // be changed while recording. ContextCompat picks startForegroundService
                        // or startService to suit the device's API level.
                        mainActivity7.previewCheckBox.setEnabled(false);
                        ContextCompat.startForegroundService(mainActivity7, new Intent(mainActivity7, VideoRecorderService.class));
                        return;
                    }
                    // The non-premium dialog offers a close icon (mode 4, cancel), a buy button
                    // (mode 4, premium screen) and a second button (mode 5), which shows a
                    // rewarded ad, or a toast and a new load when no ad is ready.
                    View viewInflate10 = LayoutInflater.from(mainActivity7).inflate(R.layout.layout_dialog_recorder_service_purchase, null);
                    ImageView imageView3 = viewInflate10.findViewById(R.id.ivDone);
                    MaterialButton materialButton3 = viewInflate10.findViewById(R.id.dialogOk);
                    MaterialButton materialButton4 = viewInflate10.findViewById(R.id.btnSearchYotube);
                    AlertDialog dialog8 = new AlertDialog.Builder(mainActivity7).setView(viewInflate10).create();
                    dialog8.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog8.getWindow().setWindowAnimations(R.style.bottom_sheet_animation);
                    imageView3.setOnClickListener(new DialogDismissListener(dialog8, 4));
                    materialButton3.setOnClickListener(new DialogActionListener(mainActivity7, dialog8, 4));
                    materialButton4.setOnClickListener(new DialogActionListener(mainActivity7, dialog8, 5));
                    dialog8.show();
                    return;
                }
                // If recording is on but the service is not bound, the tap does nothing. When
                // bound, the preview checkbox is re-enabled after the toggle, and non-premium
                // users are then shown an ad through AdHelper with AdCallback(4).
                if (mainActivity7.serviceBound) {
                    mainActivity7.recorderService.toggleRecording();
                    mainActivity7.previewCheckBox.setEnabled(true);
                    if (!mainActivity7.app.isPremium()) {
                        AdHelper.show(mainActivity7, new AdCallback(4));
                        return;
                    }
                    return;
                }
                return;
            default:
                // Any mode above 6, or below 0, ends here.
                ActivityUtils.open(mainActivity);
                return;
        }
    }
}
