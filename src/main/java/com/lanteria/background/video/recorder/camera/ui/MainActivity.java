/*
 * Runs the recording screen. It restores the duration, camera and quality labels from the
 * "settings" preferences and wires the cards and buttons to indexed listener objects. It also
 * binds VideoRecorderService and listens for two local broadcast actions, keeping both the binding
 * and the receiver until onDestroy. App.isPremium decides whether the ad card shows, whether the
 * stored preview choice is honoured and whether ads reload on resume. Camera and audio permissions
 * go through Dexter and the notification permission through an activity-result launcher. Quality
 * choices open bottom sheets with cancel, premium and watch buttons, whose listeners get the radio
 * button and the dialogs.
 */
package com.lanteria.background.video.recorder.camera.ui;

import app.ui.listeners.ActionReceiver;
import app.ui.listeners.BackPressHandler;
import app.ui.listeners.MainNavigationClickListener;
import app.ui.listeners.DialogCancelListener;
import app.ui.listeners.MainClickListener;
import app.ui.listeners.QualityOptionClickListener;
import app.ui.listeners.AdGatedQualityClickListener;
import app.ui.listeners.PermissionCallback;
import app.ui.listeners.ScheduleDialogPositiveListener;
import app.ui.listeners.PermissionListener;
import app.ui.listeners.PremiumUpgradeClickListener;
import app.ui.listeners.ServiceConnectionHandler;

import dialogs.GrantedDialogFragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.PermissionChecker;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.RewardedInterstitialAd;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.karumi.dexter.Dexter;
import com.lanteria.background.video.recorder.camera.R;
import com.lanteria.background.video.recorder.camera.app.App;
import com.lanteria.background.video.recorder.camera.service.VideoRecorderService;

import ads.AdsInitializer;
import ads.AdsLoader;

import helpers.ActivityHelper;

import utils.WindowHelper;

public class MainActivity extends AppCompatActivity {

    /** Counted navigations since the last ad: at 2 the next counted one shows an ad first. */
    public static int navigationCount;
    public VideoRecorderService recorderService;
    public ImageView menuImage;
    public RelativeLayout recordingPanel;
    public Chronometer recordingTimer;
    public TextView recordingStatus;
    public ImageButton recordButton;
    public AppCompatCheckBox previewCheckBox;
    public ImageView backIcon, backImage, shareImage;
    public App app;
    public SharedPreferences prefs;
    /**
     * adCard is made INVISIBLE for premium users in onCreate and VISIBLE for everyone else.
     */
    public MaterialCardView durationCard, cameraCard, qualityCard, folderCard, adCard;
    public TextView cameraFacingText, videoQualityText, durationText;
    public RadioButton firstRadioButton, secondRadioButton;
    /**
     * onDestroy unbinds only while this is true and then clears it, so unbindService runs at most
     * once for each binding this flag records.
     */
    public boolean serviceBound = false;
    /**
     * The same instance must reach both bindService in onCreate and unbindService in onDestroy,
     * because Android matches the binding to unbind by this connection object.
     */
    public final ServiceConnectionHandler serviceConnection = new ServiceConnectionHandler(this, 0);
    /**
     * A single receiver is registered for two actions, "video_recording_action" and
     * "stop_chronometer_action".
     */
    public final ActionReceiver recordingReceiver = new ActionReceiver(this, 0);
    /**
     * Registered in a field initializer, so it runs during construction. This meets the rule that
     * registerForActivityResult be called before the activity is started. onCreate launches it for
     * POST_NOTIFICATIONS, and PermissionCallback with index 0 receives the result.
     */
    public final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionCallback(this, 0));

    /**
     * Builds a new two-button dialog on every call. The positive button gets a
     * ScheduleDialogPositiveListener for the given activity, and Cancel gets a
     * DialogCancelListener with index 0. The method is static, so the activity is passed in.
     */
    public static void showPermissionDialog(MainActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Allow Permissions");
        builder.setMessage("Need Permissions to Start Video Recording");
        builder.setPositiveButton("Request Permissions again", new ScheduleDialogPositiveListener(activity, 0));
        builder.setNegativeButton("Cancel", new DialogCancelListener(0));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Inflates a fresh bottom-sheet view for each call and wraps it in an AlertDialog. The cancel
     * listener gets the radio button and this sheet. The premium listener also gets the caller's
     * dialog. The watch listener also gets the preference key and a SharedPreferences opened on
     * the same "settings" file as the prefs field.
     */
    public final void showOptionDialog(RadioButton mRadioButton, AlertDialog dialog, String key) {
        View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.progress_bottomsheet_layout, null);
        ImageView cancel = view.findViewById(R.id.cancel);
        MaterialButton upgradeButton = view.findViewById(R.id.btnPremium);
        MaterialButton watchBtn = view.findViewById(R.id.watchBtn);
        SharedPreferences prefs = getSharedPreferences("settings", MODE_PRIVATE);

        AlertDialog bottomSheetDialog = new AlertDialog.Builder(MainActivity.this).setView(view).create();
        // getWindow() is non-null once create() has returned. The transparent background lets the
        // inflated layout's own shape show, and the animation style applies to showing and
        // dismissing.
        bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        bottomSheetDialog.getWindow().setWindowAnimations(R.style.BottomDialogSlideAnim);
        cancel.setOnClickListener(new QualityOptionClickListener(this, mRadioButton, bottomSheetDialog, 3));
        upgradeButton.setOnClickListener(new PremiumUpgradeClickListener(this, mRadioButton, bottomSheetDialog, dialog, 0));
        watchBtn.setOnClickListener(new AdGatedQualityClickListener(this, prefs, key, mRadioButton, bottomSheetDialog, 0));

        bottomSheetDialog.show();
    }

    /**
     * Builds the same sheet as showOptionDialog. The only difference is the listener indices, 4, 1
     * and 1 instead of 3, 0 and 0, so any difference in behaviour lies in how those listeners
     * handle these indices.
     */
    public final void showSecondOptionDialog(RadioButton mRadioButton, AlertDialog dialog, String key) {
        View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.progress_bottomsheet_layout, null);
        ImageView cancel = view.findViewById(R.id.cancel);
        MaterialButton upgradeButton = view.findViewById(R.id.btnPremium);
        MaterialButton watchBtn = view.findViewById(R.id.watchBtn);
        SharedPreferences prefs = getSharedPreferences("settings", MODE_PRIVATE);

        AlertDialog bottomSheetDialog = new AlertDialog.Builder(MainActivity.this).setView(view).create();
        bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        bottomSheetDialog.getWindow().setWindowAnimations(R.style.BottomDialogSlideAnim);
        cancel.setOnClickListener(new QualityOptionClickListener(this, mRadioButton, bottomSheetDialog, 4));
        upgradeButton.setOnClickListener(new PremiumUpgradeClickListener(this, mRadioButton, bottomSheetDialog, dialog, 1));
        watchBtn.setOnClickListener(new AdGatedQualityClickListener(this, prefs, key, mRadioButton, bottomSheetDialog, 1));
        bottomSheetDialog.show();
    }

    /**
     * From Android 13 the request asks for camera and microphone only. Below that it also asks for
     * READ_EXTERNAL_STORAGE. Each branch passes its own listener indices, and onSameThread makes
     * Dexter call the listeners on the thread that started the check.
     */
    public final void requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Dexter.withContext(MainActivity.this).withPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
                    .withListener(new PermissionListener(this, 0)).withErrorListener(new PermissionCallback(this, 1)).onSameThread().check();
        } else {
            Dexter.withContext(MainActivity.this).withPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO")
                    .withListener(new PermissionListener(this, 1)).withErrorListener(new PermissionCallback(this, 2)).onSameThread().check();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to request code 1. The granted dialog appears only if overlay permission is
        // now held. Otherwise the result is ignored and nothing is shown.
        if (requestCode == 1) {
            if (Settings.canDrawOverlays(this)) {
                GrantedDialogFragment bottomSheetFragment = new GrantedDialogFragment();
                bottomSheetFragment.show(getSupportFragmentManager(), "GrantedDialog");
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_layout);
        WindowHelper.applyEdgeToEdge(this);
        app = ((App) getApplicationContext());
        adCard = findViewById(R.id.adCard);
        durationCard = findViewById(R.id.durationCard);
        cameraCard = findViewById(R.id.cameraCard);
        qualityCard = findViewById(R.id.qualityCard);
        folderCard = findViewById(R.id.folderCard);
        cameraFacingText = findViewById(R.id.cameraFacingText);
        videoQualityText = findViewById(R.id.videoQualityText);
        durationText = findViewById(R.id.durationText);
        TextView reset = findViewById(R.id.reset);
        prefs = getSharedPreferences("settings", MODE_PRIVATE);

        // Loads a rewarded interstitial at creation for every user. onResume loads one again, but
        // only for non-premium users.
        String adUnitId = MainActivity.this.getResources().getString(R.string.fb_reward_main);
        new RewardedInterstitialAd(MainActivity.this, adUnitId).loadAd();

        menuImage = findViewById(R.id.menuBtn);
        TextView overlayText = findViewById(R.id.overlayText);
        recordingPanel = findViewById(R.id.recordingPanel);
        recordingTimer = findViewById(R.id.recordingTimer);
        recordingStatus = findViewById(R.id.recordingStatus);
        recordButton = findViewById(R.id.recordButton);
        previewCheckBox = findViewById(R.id.previewCheckBox);
        backIcon = findViewById(R.id.backIcon);
        backImage = findViewById(R.id.backImage);
        shareImage = findViewById(R.id.shareImage);
        LottieAnimationView lottieAnimationView = findViewById(R.id.lottieAnimationView);
        backImage.setColorFilter(android.graphics.Color.WHITE);

        // Defaults used when nothing is saved yet: "5 minutes", "Back" and "480p".
        durationText.setText(prefs.getString("recording_duration", "5 minutes"));
        cameraFacingText.setText(prefs.getString("camera_facing", "Back"));
        videoQualityText.setText(prefs.getString("video_quality", "480p"));

        durationCard.setOnClickListener(new MainClickListener(this, 0));
        cameraCard.setOnClickListener(new MainClickListener(this, 1));
        qualityCard.setOnClickListener(new MainClickListener(this, 2));
        folderCard.setOnClickListener(new MainClickListener(this, 3));
        adCard.setOnClickListener(new MainClickListener(this, 4));

        // Premium users get their saved preview choice, defaulting to true. Non-premium users
        // always start with preview checked, whatever is stored.
        if (app.isPremium()) {
            boolean isChecked = prefs.getBoolean("preview", true);
            previewCheckBox.setChecked(isChecked);
            // INVISIBLE hides the card but keeps its space in the layout, unlike GONE.
            adCard.setVisibility(View.INVISIBLE);
        } else {
            adCard.setVisibility(View.VISIBLE);
            previewCheckBox.setChecked(true);
        }

        previewCheckBox.setOnClickListener(new MainClickListener(this, 5));
        recordButton.setOnClickListener(new MainClickListener(this, 6));
        // POST_NOTIFICATIONS is a runtime permission only from Android 13. The launcher runs only
        // when the permission is not already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PermissionChecker.checkSelfPermission(MainActivity.this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
            }
        }

        backIcon.setOnClickListener(new MainNavigationClickListener(this, 0));
        shareImage.setOnClickListener(new MainNavigationClickListener(this, 1));
        // The menu button gets MainClickListener index 7. Indices 0 to 6 go to the cards, the
        // preview box and the record button above.
        menuImage.setOnClickListener(new MainClickListener(this, 7));

        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 1));

        // BIND_AUTO_CREATE starts the service if it is not already running. The binding and the
        // receiver below are held until onDestroy.
        Intent intent = new Intent(this, VideoRecorderService.class);
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
        IntentFilter filter = new IntentFilter("video_recording_action");
        IntentFilter filter1 = new IntentFilter("stop_chronometer_action");
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        // Registering the same receiver for a second filter adds another registration. The single
        // unregisterReceiver call in onDestroy removes every registration for that receiver.
        manager.registerReceiver(recordingReceiver, filter);
        manager.registerReceiver(recordingReceiver, filter1);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Premium users skip every ad step on resume. For others, the ad SDK setup and loads are
        // repeated on each return to the screen.
        if (!app.isPremium()) {
            String adUnitId = MainActivity.this.getResources().getString(R.string.fb_reward_main);
            new RewardedInterstitialAd(MainActivity.this, adUnitId).loadAd();
            AdsInitializer.initialize();
            AdsLoader.load();
            ActivityHelper.refresh(this);
        }
        // Hides the menu while the recording panel is visible. This method never makes the menu
        // visible again when the panel is hidden.
        if (recordingPanel.getVisibility() == View.VISIBLE) {
            menuImage.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs for every destroy, because the receiver is registered unconditionally in onCreate.
        // Unbinding depends on serviceBound.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(recordingReceiver);
        if (serviceBound) {
            unbindService(serviceConnection);
            serviceBound = false;
        }
    }

}
