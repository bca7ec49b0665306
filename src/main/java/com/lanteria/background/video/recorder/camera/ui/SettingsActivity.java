/*
 * Settings screen that reads current values from the "settings" SharedPreferences into labels and
 * routes each row's click to SettingsRowClickListener with a distinct integer. Three dialog
 * builders inflate a layout, give the window a transparent background and a fade animation, and
 * hand the dialog, preferences and key to listener objects. For users who are not premium,
 * onCreate and onResume load a rewarded interstitial and a banner, and the banner strip replaces
 * the premium card. goToMainActivity swaps this screen for MainActivity.
 */
package com.lanteria.background.video.recorder.camera.ui;

import ads.AdManager;
import ads.AdRefresher;

import banners.BannerAdLoader;

import app.ui.listeners.DialogDismissListener;
import app.ui.listeners.PremiumPromptListener;
import app.ui.listeners.RadioOptionClickListener;
import app.ui.listeners.ResolutionOptionListener;
import app.ui.listeners.SettingsChoiceSaveListener;
import app.ui.listeners.SettingsRowClickListener;
import app.ui.listeners.BackPressHandler;

import utils.WindowHelper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.facebook.ads.RewardedInterstitialAd;
import com.google.android.material.button.MaterialButton;
import com.lanteria.background.video.recorder.camera.R;
import com.lanteria.background.video.recorder.camera.app.App;

import java.io.File;
import java.util.Objects;

public class SettingsActivity extends AppCompatActivity {

    // Views
    public ImageView backButton, infoButton;
    public RadioButton defaultQualityRadio, defaultDurationRadio;
    /**
     * Filled in onCreate from preferences or, for the save folder, from the public Movies
     * directory.
     */
    public TextView previewSizeText, qualityText, durationText, cameraFacingText, saveFolderText, themeText;
    public LinearLayout previewSizeRow, qualityRow, durationRow;

    // Data
    public App app;

    /**
     * Builds a single-choice dialog for one setting. Close, premium and save each get optionButton
     * and this dialog. Save also gets preferences and prefKey, and premium also gets the parent
     * settingsDialog, so those listeners can act on them.
     */
    public final void showOptionDialog(RadioButton optionButton, AlertDialog settingsDialog, String prefKey) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_video_setting_choice, null);
        ImageView closeIcon = dialogView.findViewById(R.id.close_dialog);
        MaterialButton premiumBtn = dialogView.findViewById(R.id.premium_btn_one);
        MaterialButton saveBtn = dialogView.findViewById(R.id.save_btn_one);

        SharedPreferences preferences = getSharedPreferences("settings", MODE_PRIVATE);

        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).create();
        // requireNonNull throws if the dialog has no window; the next line relies on the same
        // window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation_Fade);

        closeIcon.setOnClickListener(new ResolutionOptionListener(this, optionButton, dialog, 3));
        premiumBtn.setOnClickListener(new PremiumPromptListener(this, optionButton, dialog, settingsDialog, 0));
        saveBtn.setOnClickListener(new RadioOptionClickListener(this, preferences, prefKey, optionButton, dialog, 0));
        dialog.show();
    }

    /**
     * Same layout and wiring as showOptionDialog; only the selectors differ (4, 1 and 1 instead of
     * 3, 0 and 0).
     */
    public final void showAlternateOptionDialog(RadioButton optionButton, AlertDialog settingsDialog, String prefKey) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_video_setting_choice, null);
        ImageView closeIcon = dialogView.findViewById(R.id.close_dialog);
        MaterialButton premiumBtn = dialogView.findViewById(R.id.premium_btn_one);
        MaterialButton saveBtn = dialogView.findViewById(R.id.save_btn_one);

        SharedPreferences preferences = getSharedPreferences("settings", MODE_PRIVATE);

        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).create();
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation_Fade);

        closeIcon.setOnClickListener(new ResolutionOptionListener(this, optionButton, dialog, 4));
        premiumBtn.setOnClickListener(new PremiumPromptListener(this, optionButton, dialog, settingsDialog, 1));
        saveBtn.setOnClickListener(new RadioOptionClickListener(this, preferences, prefKey, optionButton, dialog, 1));
        dialog.show();
    }

    // go to main activity
    public final void goToMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    public final void showThemeDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dialog_theme_radio_group, null);
        RadioGroup radioGroup = dialogView.findViewById(R.id.theme_radio_btn_group);
        RadioButton lightBtn = dialogView.findViewById(R.id.light_radio_btn);
        RadioButton darkBtn = dialogView.findViewById(R.id.dark_radio_btn);
        TextView cancelBtn = dialogView.findViewById(R.id.cancel_theme_choice);
        TextView saveBtn = dialogView.findViewById(R.id.premium_btn_one);

        SharedPreferences preferences = getSharedPreferences("settings",
                MODE_PRIVATE);
        // The default "Light" matches the one in onCreate, so both show the same theme when
        // nothing is saved.
        String prefThemeMode = preferences.getString("theme_mode", "Light");

        assert prefThemeMode != null;
        // Only "Light" and "Dark" are matched; any other stored value leaves both buttons
        // unchecked.
        switch (prefThemeMode) {
            case "Light":
                lightBtn.setChecked(true);
                break;
            case "Dark":
                darkBtn.setChecked(true);
                break;
        }

        AlertDialog dialog = new AlertDialog.Builder(SettingsActivity.this).setView(dialogView).create();
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation_Fade);

        cancelBtn.setOnClickListener(new DialogDismissListener(dialog, 12));
        // The save listener receives the group, the preferences and the dialog, and the choice is
        // written there.
        saveBtn.setOnClickListener(new SettingsChoiceSaveListener(this, preferences, radioGroup, dialog));

        dialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        WindowHelper.applyEdgeToEdge(this);

        backButton = findViewById(R.id.back_settings);
        infoButton = findViewById(R.id.app_info_btn);
        ImageView logoIV = findViewById(R.id.app_logo_iv);
        logoIV.setColorFilter(Color.WHITE);

        app = (App) getApplicationContext();

        // Remove Premium CardView, if Premium User
        if (app.isPremium()) {
            findViewById(R.id.text_scan_premium_cardview).setVisibility(View.GONE);
        }

        findViewById(R.id.card_view_contact_us).setOnClickListener(new SettingsRowClickListener(this, 0));

        previewSizeText = findViewById(R.id.video_preview_size_text);
        qualityText = findViewById(R.id.video_quality_text);
        durationText = findViewById(R.id.recording_duration_text);
        cameraFacingText = findViewById(R.id.camera_facing_text);
        saveFolderText = findViewById(R.id.save_folder_text);
        TextView saveFolderSubText = findViewById(R.id.save_folder_sub_text);
        themeText = findViewById(R.id.theme_text);
        TextView videoPlaybackLocationText = findViewById(R.id.play_back_location_text);

        previewSizeRow = findViewById(R.id.preview_size_row);
        qualityRow = findViewById(R.id.quality_row);
        durationRow = findViewById(R.id.duration_row);

        LinearLayout bannerAdLL = findViewById(R.id.banner_ad_ll);
        CardView premiumCV = findViewById(R.id.premium_cv);

        // get data from preferences
        SharedPreferences preferences = getSharedPreferences("settings",
                MODE_PRIVATE);

        // For dark theme preference
        preferences.getBoolean("dark_enabled", false);

        // Not premium: loads a rewarded interstitial under the placement id from resources and a
        // banner, shows the banner strip and hides the premium card. Premium users get the
        // reverse.
        if (!app.isPremium()) {
            // AN SDK
            String interstitialPlacementType =
                    getResources().getString(R.string.interstitial_ad_placement_id);
            RewardedInterstitialAd rewardedInterstitialAd =
                    new RewardedInterstitialAd(SettingsActivity.this,
                            interstitialPlacementType);
            rewardedInterstitialAd.loadAd();

            BannerAdLoader.load(this);
            // banner ad
            bannerAdLL.setVisibility(View.VISIBLE);
            premiumCV.setVisibility(View.GONE);
        } else {
            bannerAdLL.setVisibility(View.GONE);
            premiumCV.setVisibility(View.VISIBLE);
        }

        premiumCV.setOnClickListener(new SettingsRowClickListener(this, 11));

        // Video Preview Size
        String prefPreviewSize = preferences.getString("video_preview_size", "Small");
        previewSizeText.setText(prefPreviewSize);

        // Video Quality
        String prefVideoQuality = preferences.getString("video_quality", "480p");
        qualityText.setText(prefVideoQuality);

        // Recording Duration
        String prefDuration = preferences.getString("recording_duration", "5 minutes");
        durationText.setText(prefDuration);

        // Camera Facing
        String prefAudioSource = preferences.getString("camera_facing", "Back");
        cameraFacingText.setText(prefAudioSource);

        // Theme Mode
        String prefThemeMode = preferences.getString("theme_mode", "Light");
        themeText.setText(prefThemeMode);

        RelativeLayout themeRow = findViewById(R.id.theme_row);
        themeRow.setOnClickListener(new SettingsRowClickListener(this, 12));

        LinearLayout cameraFacingRow = findViewById(R.id.camera_facing_row);
        cameraFacingRow.setOnClickListener(new SettingsRowClickListener(this, 13));

        LinearLayout saveFolderRow = findViewById(R.id.save_folder_row);
        saveFolderRow.setOnClickListener(new SettingsRowClickListener(this, 14));

        LinearLayout imageViewerRow = findViewById(R.id.play_back_location_row);
        imageViewerRow.setOnClickListener(new SettingsRowClickListener(this, 1));

        bannerAdLL.setOnClickListener(new SettingsRowClickListener(this, 2));

        LinearLayout audioSourceRow = findViewById(R.id.audio_source_row);
        LinearLayout cameraSoundRow = findViewById(R.id.camera_sound_row);
        LinearLayout onScreenTouchRow = findViewById(R.id.on_screen_touch_row);

        // click listeners
        previewSizeRow.setOnClickListener(new SettingsRowClickListener(this, 3));
        qualityRow.setOnClickListener(new SettingsRowClickListener(this, 4));
        durationRow.setOnClickListener(new SettingsRowClickListener(this, 5));
        audioSourceRow.setOnClickListener(new SettingsRowClickListener(this, 6));
        cameraSoundRow.setOnClickListener(new SettingsRowClickListener(this, 7));
        onScreenTouchRow.setOnClickListener(new SettingsRowClickListener(this, 8));

        // Save Folder
        File moviesDir = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        File saveDir = new File(moviesDir, "Background-Video-Recorder");
        saveFolderText.setText(saveDir.toString());

        infoButton.setOnClickListener(new SettingsRowClickListener(this, 9));
        backButton.setOnClickListener(new SettingsRowClickListener(this, 10));

        // Back presses go to BackPressHandler with selector 5.
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 5));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Also runs right after onCreate. For users who are not premium, it builds and loads
        // another rewarded interstitial, then refreshes AdRefresher and AdManager and loads the
        // banner.
        if(!app.isPremium()) {
            // AN SDK
            String interstitialPlacementType =
                    getResources().getString(R.string.interstitial_ad_placement_id);
            RewardedInterstitialAd rewardedInterstitialAd =
                    new RewardedInterstitialAd(SettingsActivity.this,
                            interstitialPlacementType);
            rewardedInterstitialAd.loadAd();

            AdRefresher.refresh();

            AdManager.loadAd();

            BannerAdLoader.load(this);
        }
    }
}
