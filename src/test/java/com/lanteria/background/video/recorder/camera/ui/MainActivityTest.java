/*
 * Drives MainActivity end to end under Robolectric, with a real VideoRecorderService bound through
 * the shadow application. It checks stored settings, the settings dialogs, the free-user upgrade
 * and ad gates, the overlay and camera permission flows, and starting and stopping a recording.
 * The helpers form a chain: open stores the premium flag and builds the screen, and tap clicks,
 * drains the looper and returns the newest dialog. runStartedService hands the screen's start
 * intent to the service by hand and fakes the preview surface. askedAndAnswered plays the system's
 * part in Dexter's permission request.
 */
package com.lanteria.background.video.recorder.camera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.karumi.dexter.DexterActivity;
import com.lanteria.background.video.recorder.camera.R;
import com.lanteria.background.video.recorder.camera.receiver.ScheduleRecordingReceiver;
import com.lanteria.background.video.recorder.camera.service.VideoRecorderService;
import com.lanteria.background.video.recorder.camera.ui.premium.PremiumActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import ads.AdManager;
import ads.PrimaryAd;
import ads.RewardedAds;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("settings", 0);
    /**
     * Created anew in setUp; runStartedService feeds it the start intent the screen sends, because
     * Robolectric only records started services and does not run them.
     */
    private VideoRecorderService service;

    @Before
    public void setUp() {
        // These statics outlive a test, so each is reset: no recording running, the navigation
        // counter at 0, and no ad loaded or flagged ready.
        VideoRecorderService.isRecording = false;
        MainActivity.navigationCount = 0;
        AdManager.loadedAd = null;
        AdManager.isAdReady = AdManager.adAvailable = PrimaryAd.ready = false;
        RewardedAds.rewardedAd = null;
        // MainActivity binds the service; the host hands it the binder the service returns.
        service = Robolectric.buildService(VideoRecorderService.class).create().get();
        // The binding is keyed to an intent for VideoRecorderService, so the screen's bind with
        // that intent receives this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, VideoRecorderService.class),
                new ComponentName(app, VideoRecorderService.class), service.onBind(null));
    }

    private MainActivity open(boolean premium) {
        // Written with commit before the build, so onCreate reads the right premium state.
        prefs.edit().putBoolean("is_premium", premium).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains work posted during creation, such as the service connection, before the test
        // acts.
        idle();
        shadowOf(app).clearStartedServices(); // the binding's own entry
        return main;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks, drains the looper so any dialog the click opens is shown, and returns the newest
     * dialog; that may be an older one if the click opened none.
     */
    private static Dialog tap(View view) {
        view.performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private static Dialog tap(Dialog dialog, int id) {
        return tap(dialog.findViewById(id));
    }

    /**
     * Pops the next started activity, so each call consumes one start; it throws
     * NullPointerException if none is queued.
     */
    private String startedActivity(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Runs the service on the start the screen asked for; a preview window's surface then appears. */
    private MediaRecorder runStartedService() {
        // Only the first queued start is taken, and it must target VideoRecorderService.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(VideoRecorderService.class.getName(), start.getComponent().getClassName());
        // flags 0 and startId 1 mimic a first plain start.
        service.onStartCommand(start, 0, 1);
        SurfaceView preview = previewWindow();
        // With the preview off no SurfaceView is added, so no callbacks are fired.
        if (preview != null) {
            // The fake surface holder never signals on its own, so each callback is told the
            // surface exists, letting work that waits on it go ahead.
            for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
                callback.surfaceCreated(preview.getHolder());
            }
        }
        idle();
        // Read by reflection from the service's private field, returning whatever recorder that
        // field holds after the start.
        return ReflectionHelpers.getField(service, "recorder");
    }

    private SurfaceView previewWindow() {
        // The shadow window manager lists every view the service added; the first SurfaceView is
        // taken as the preview, and null means none is on screen.
        ShadowWindowManagerImpl windows = Shadow.extract(service.getSystemService(WindowManager.class));
        for (View view : windows.getViews()) {
            if (view instanceof SurfaceView) return (SurfaceView) view;
        }
        return null;
    }

    /** Answers the permission request Dexter's screen makes, as the system would; returns what it asked for. */
    private String askedAndAnswered(MainActivity main, int result) {
        // Dexter asks for permissions by starting its own activity; that start intent is replayed
        // here to build its screen.
        Intent ask = shadowOf(main).getNextStartedActivity();
        ActivityController<DexterActivity> screen = Robolectric.buildActivity(DexterActivity.class, ask).setup();
        ShadowActivity.PermissionsRequest request = shadowOf(screen.get()).getLastRequestedPermission();
        // result 0 is PackageManager.PERMISSION_GRANTED and -1 is PERMISSION_DENIED; granting in
        // the shadow as well makes later permission checks pass.
        if (result == 0) shadowOf(app).grantPermissions(request.requestedPermissions);
        // The results array holds two entries, one per requested permission, both set to result.
        screen.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result, result});
        // The permission screen is destroyed and its start cleared, so later started-activity
        // checks see only what MainActivity launches.
        screen.pause().stop().destroy();
        shadowOf(app).clearNextStartedActivities();
        idle();
        return java.util.Arrays.toString(request.requestedPermissions);
    }

    @Test
    public void showsStoredSettingsWithDefaults() {
        // Only camera facing is stored; duration and quality fall back to 5 minutes and 480p, and
        // for a premium user the ad card is INVISIBLE, hidden but still taking its space.
        prefs.edit().putString("camera_facing", "Front").commit();
        MainActivity main = open(true);
        assertEquals("5 minutes", main.durationText.getText().toString());
        assertEquals("Front", main.cameraFacingText.getText().toString());
        assertEquals("480p", main.videoQualityText.getText().toString());
        assertEquals(View.INVISIBLE, main.adCard.getVisibility());
        assertTrue(main.serviceBound);
    }

    @Test
    public void aClosedMainScreenNoLongerHearsTheRecordingBroadcasts() {
        // Built directly rather than through open, then destroyed; a broadcast afterwards must
        // leave the status text at its initial value, showing that the receiver is gone.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        screen.pause().stop().destroy();
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("video_recording_action"));
        idle();
        assertEquals(app.getString(R.string.press_to_start_recording), main.recordingStatus.getText().toString());
    }

    @Test
    public void settingsDialogsSaveTheChoiceAndCancelLeavesIt() {
        MainActivity main = open(true);
        // As the test records it, durationCard opens the camera-facing dialog, cameraCard the
        // quality dialog and qualityCard the duration dialog, whose third option is 30 minutes.
        Dialog camera = tap(main.durationCard);
        tap(camera, R.id.frontCameraRadioButton);
        tap(camera, R.id.dialogOk);
        Dialog quality = tap(main.cameraCard);
        tap(quality, R.id._1080p);
        tap(quality, R.id.dialogOk);
        Dialog duration = tap(main.qualityCard);
        tap(duration, R.id.third);
        tap(duration, R.id.dialogOk);
        camera = tap(main.durationCard);
        assertTrue(((RadioButton) camera.findViewById(R.id.frontCameraRadioButton)).isChecked());
        // Picking back and then cancelling must keep both the stored and the shown facing at
        // Front.
        tap(camera, R.id.backCameraRadioButton);
        tap(camera, R.id.dialogCancel);
        assertFalse(camera.isShowing());
        assertEquals("Front 1080p 30 minutes", prefs.getString("camera_facing", null) + " "
                + prefs.getString("video_quality", null) + " " + prefs.getString("recording_duration", null));
        assertEquals("Front 1080p 30 minutes", main.cameraFacingText.getText() + " " + main.videoQualityText.getText() + " " + main.durationText.getText());
    }

    @Test
    public void freeUserPaidChoiceGetsTheUpgradeSheet() {
        MainActivity main = open(false);
        // For a free user, 720p leads to the upgrade sheet; its premium button opens
        // PremiumActivity, and main.secondRadioButton stays checked.
        tap(tap(tap(main.cameraCard), R.id._720p), R.id.btnPremium);
        assertEquals(PremiumActivity.class.getName(), startedActivity(main));
        assertTrue(main.secondRadioButton.isChecked());

        Dialog quality = tap(main.cameraCard);
        // 2k goes through watchBtn instead; with no rewarded ad loaded, the toast says so and the
        // quality dialog closes without a change.
        tap(tap(quality, R.id._2k), R.id.watchBtn);
        assertEquals("Sorry no Ads are available, Try again later", ShadowToast.getTextOfLatestToast());
        assertTrue(main.secondRadioButton.isChecked());
        assertFalse(quality.isShowing());

        // The fourth duration through watchBtn gives a slightly different toast text, and
        // firstRadioButton stays selected.
        tap(tap(tap(main.qualityCard), R.id.fourth), R.id.watchBtn);
        assertEquals("Sorry no Ads are available, Try again", ShadowToast.getTextOfLatestToast());
        assertTrue(main.firstRadioButton.isChecked());
        // None of these refusals writes either preference key, so the shown values remain the
        // defaults.
        assertFalse(prefs.contains("video_quality") || prefs.contains("recording_duration"));
        assertEquals("480p 5 minutes", main.videoQualityText.getText() + " " + main.durationText.getText());
    }

    @Test
    public void recordWithoutOverlayPermissionShowsThePermissionDialog() {
        // The shadow settings do not grant the overlay permission by default, so the record tap
        // opens the overlay dialog.
        MainActivity main = open(true);
        Dialog dialog = tap(main.recordButton);
        tap(dialog, R.id.btnSetting);
        // btnSetting starts the overlay settings screen for a result with request code 1; granting
        // and then returning RESULT_OK must show GrantedDialog.
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION 1", settings.intent.getAction() + " " + settings.requestCode);
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_OK, null);
        idle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("GrantedDialog"));

        // With the permission revoked again, the tutorial link opens LearnDialog and no recording
        // service is started.
        ShadowSettings.setCanDrawOverlays(false);
        tap(tap(main.recordButton), R.id.tvOpenTutorial);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("LearnDialog"));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void recordWithoutCameraAndMicrophoneAsksForThem() {
        // The overlay is granted but camera and microphone are not, so btnSetting in the record
        // dialog leads to Dexter's request.
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = open(true);
        tap(tap(main.recordButton), R.id.btnSetting);
        // A denial (-1) brings up an AlertDialog explaining the need and starts nothing.
        assertEquals("[android.permission.CAMERA, android.permission.RECORD_AUDIO]", askedAndAnswered(main, -1));
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Need Permissions to Start Video Recording", ((TextView) again.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(app).getNextStartedService());
        // Its positive button asks again; this time granting (0) starts the service and disables
        // the preview box while recording.
        tap(again.getButton(AlertDialog.BUTTON_POSITIVE));
        askedAndAnswered(main, 0);
        assertEquals(VideoRecorderService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertFalse(main.previewCheckBox.isEnabled());
    }

    @Test
    public void premiumTapRecordsAndTheNextTapStops() {
        // Every gate is opened up front: overlay and both permissions are granted and premium is
        // set.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // A back camera at id 0 and a front one at id 1, so choosing Front must open camera 1.
        Camera.CameraInfo back = new Camera.CameraInfo(), front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        prefs.edit().putString("camera_facing", "Front").putString("video_quality", "720p").putString("recording_duration", "10 minutes").commit();
        MainActivity main = open(true);

        // Runs any delayed work posted within the screen's first minute before the record tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        main.recordButton.performClick();
        ShadowMediaRecorder recorder = shadowOf(runStartedService());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        // Output goes to an mp4 file directly under Movies/Background-Video-Recorder.
        assertTrue(recorder.getOutputPath().matches(".*/Movies/Background-Video-Recorder/[^/]+\\.mp4"));
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        // 720p gives a 1280x720 frame, and 10 minutes gives 10 × 60000 = 600000 ms as the
        // recorder's maximum duration.
        assertEquals("1280x720 600000", recorder.getVideoWidth() + "x" + recorder.getVideoHeight() + " " + recorder.getMaxDuration());
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertEquals("00:00", main.recordingTimer.getText().toString());
        assertEquals(R.drawable.running_square_timer, shadowOf(main.recordingTimer.getBackground()).getCreatedFromResId());
        assertEquals(app.getString(R.string.recording), main.recordingStatus.getText().toString());
        assertEquals(R.drawable.stop_record, shadowOf(main.recordButton.getDrawable()).getCreatedFromResId());
        assertFalse(main.previewCheckBox.isEnabled());

        // The second tap stops the recording: the recorder is released, the static flag is
        // cleared, and every indicator returns to its idle drawable and text.
        main.recordButton.performClick();
        idle();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
        assertFalse(VideoRecorderService.isRecording);
        assertEquals(R.drawable.static_square, shadowOf(main.recordingTimer.getBackground()).getCreatedFromResId());
        assertEquals(app.getString(R.string.press_to_start_recording), main.recordingStatus.getText().toString());
        assertEquals(R.drawable.start_record, shadowOf(main.recordButton.getDrawable()).getCreatedFromResId());
        assertTrue(main.previewCheckBox.isEnabled());
    }

    @Test
    public void freeUserGetsThePurchaseDialogAndLosesPaidSettingsAfterARecording() {
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Paid choices stored for a free user: 2k and Unlimited time.
        prefs.edit().putString("video_quality", "2k").putString("recording_duration", "Unlimited time").commit();
        MainActivity main = open(false);
        // The record tap shows a dialog whose ad button, with no ad available, shows the toast and
        // closes the dialog.
        Dialog purchase = tap(main.recordButton);
        tap(purchase, R.id.btnSearchYotube);
        assertEquals("Sorry no Ads are available, Try again", ShadowToast.getTextOfLatestToast());
        assertFalse(purchase.isShowing());
        // A second tap's dialogOk goes to PremiumActivity; neither path starts the service.
        tap(tap(main.recordButton), R.id.dialogOk);
        assertEquals(PremiumActivity.class.getName(), startedActivity(main));
        assertNull(shadowOf(app).getNextStartedService());

        // The schedule receiver starts the service by itself, so this free user does record once.
        new ScheduleRecordingReceiver().onReceive(app, new Intent());
        runStartedService();
        main.recordButton.performClick();
        idle();
        assertFalse(VideoRecorderService.isRecording);
        // After that recording stops, the paid settings are rewritten to the defaults, 5 minutes
        // and 480p, both in preferences and on screen.
        assertEquals("5 minutes 480p", prefs.getString("recording_duration", null) + " " + prefs.getString("video_quality", null));
        assertEquals("5 minutes 480p", main.durationText.getText() + " " + main.videoQualityText.getText());
    }

    @Test
    public void timeLimitStopsTheRecordingAndThePreviewSettingsShapeIt() {
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The Large preview size must give a window 240 dp wide, converted to pixels as round(240
        // × density); at density 2.0 that is 480 px.
        prefs.edit().putString("video_preview_size", "Large").commit();
        MainActivity main = open(true);
        main.recordButton.performClick();
        MediaRecorder recorder = runStartedService();
        assertEquals(Math.round(240 * app.getResources().getDisplayMetrics().density), previewWindow().getLayoutParams().width);
        // No duration is stored, so the default 5 minutes becomes 5 × 60000 = 300000 ms.
        assertEquals(5 * 60000, shadowOf(recorder).getMaxDuration());
        // The recorder's info listener is called as if the limit were hit; this must release the
        // recorder, remove the preview window and reset the status text.
        shadowOf(recorder).getInfoListener().onInfo(recorder, MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED, 0);
        idle();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        assertNull(previewWindow());
        assertEquals(app.getString(R.string.press_to_start_recording), main.recordingStatus.getText().toString());

        // With the preview off, Unlimited time and 320p, the next recording has no preview window,
        // a 480x320 frame and a maximum duration of 0, which MediaRecorder treats as no limit.
        prefs.edit().putBoolean("preview", false).putString("recording_duration", "Unlimited time").putString("video_quality", "320p").commit();
        main.recordButton.performClick();
        ShadowMediaRecorder unlimited = shadowOf(runStartedService());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, unlimited.getState());
        assertNull(previewWindow());
        assertEquals("480x320 0", unlimited.getVideoWidth() + "x" + unlimited.getVideoHeight() + " " + unlimited.getMaxDuration());
    }

    @Test
    public void previewBoxSavesForPremiumAndStaysOnForFree() {
        MainActivity main = open(true);
        main.previewCheckBox.performClick(); // the first toggle only installs the saving listener
        main.previewCheckBox.performClick();
        assertEquals("Hide Preview", main.previewCheckBox.getText().toString());
        // The third toggle unchecks the box, stores preview as false and relabels it Show Preview.
        main.previewCheckBox.performClick();
        assertFalse(prefs.getBoolean("preview", true));
        assertEquals("Show Preview", main.previewCheckBox.getText().toString());

        // The premium half left preview stored as false, yet a free user's tap leads to the
        // upgrade dialog, and afterwards preview is stored as true and the box is checked.
        main = open(false);
        tap(tap(main.previewCheckBox), R.id.dialogOk);
        assertEquals(PremiumActivity.class.getName(), startedActivity(main));
        assertTrue(prefs.getBoolean("preview", false));
        assertTrue(main.previewCheckBox.isChecked());
    }

    @Test
    public void cardsIconsMenuAndBackLeadWhereTheCodeSays() {
        MainActivity main = open(true);
        // folderCard opens ScheduleRecordingActivity, backIcon opens MyFilesActivity and
        // shareImage opens SettingsActivity; each startedActivity call pops one start.
        main.folderCard.performClick();
        assertEquals(ScheduleRecordingActivity.class.getName(), startedActivity(main));
        main.backIcon.performClick();
        assertEquals(MyFilesActivity.class.getName(), startedActivity(main));
        main.shareImage.performClick();
        assertEquals(SettingsActivity.class.getName(), startedActivity(main));
        main.backIcon.performClick(); // the third navigation: no ad is ready, it carries on
        assertEquals(MyFilesActivity.class.getName(), startedActivity(main));
        // The counter went back to 0 after the third navigation, so the menu button's move is not
        // at the ad turn.
        assertEquals(0, MainActivity.navigationCount);
        main.menuImage.performClick();
        assertEquals(SettingsActivity.class.getName(), startedActivity(main));
        // Back on the main screen asks for confirmation with an exit dialog instead of leaving.
        main.getOnBackPressedDispatcher().onBackPressed();
        TextView exit = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Do you want to exit the app?", exit.getText().toString());

        // Switching to free in preferences is picked up on the next tap without reopening the
        // screen: folderCard then shows the upgrade dialog.
        prefs.edit().putBoolean("is_premium", false).commit();
        tap(tap(main.folderCard), R.id.dialogOk);
        assertEquals(PremiumActivity.class.getName(), startedActivity(main));
        // The ad card opens PremiumActivity and also finishes the main screen.
        main.adCard.performClick();
        assertEquals(PremiumActivity.class.getName(), startedActivity(main));
        assertTrue(main.isFinishing());
    }
}
