package com.lanteria.background.video.recorder.camera.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.lanteria.background.video.recorder.camera.R;
import com.lanteria.background.video.recorder.camera.app.App;
import com.lanteria.background.video.recorder.camera.ui.premium.PremiumActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ads.AdManager;
import ads.PrimaryAd;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final App app = (App) RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("settings", 0);

    @Before
    public void reset() {
        MainActivity.activeInstances = 0;
        AdManager.isAdReady = AdManager.adAvailable = PrimaryAd.ready = false;
        AdManager.loadedAd = null;
    }

    private SettingsActivity open() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Dialog click(SettingsActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(SettingsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Intent next(SettingsActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheStoredSettingsAndTheSaveFolder() {
        prefs.edit().putString("video_preview_size", "Large").putString("video_quality", "1080p")
                .putString("recording_duration", "30 minutes").putString("camera_facing", "Front")
                .putString("theme_mode", "Dark").commit();
        SettingsActivity activity = open();

        assertEquals("Large", text(activity, R.id.video_preview_size_text));
        assertEquals("1080p", text(activity, R.id.video_quality_text));
        assertEquals("30 minutes", text(activity, R.id.recording_duration_text));
        assertEquals("Front", text(activity, R.id.camera_facing_text));
        assertEquals("Dark", text(activity, R.id.theme_text));
        assertTrue(text(activity, R.id.save_folder_text).endsWith("Movies/Background-Video-Recorder"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.premium_cv).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.banner_ad_ll).getVisibility());
    }

    @Test
    public void eachDialogSavesItsChoiceAndCancelKeepsTheValue() {
        SettingsActivity activity = open();

        tap(click(activity, R.id.save_folder_row), R.id.preview_size_large_radio);
        tap(ShadowDialog.getLatestDialog(), R.id.selectButton);
        Dialog quality = click(activity, R.id.camera_facing_row);
        tap(quality, R.id.quality_high);
        tap(quality, R.id.selectButton);
        Dialog duration = click(activity, R.id.play_back_location_row);
        tap(duration, R.id.duration_unlimited_radio);
        tap(duration, R.id.selectButton);
        Dialog camera = click(activity, R.id.theme_row);
        tap(camera, R.id.camera_facing_front_radio);
        tap(camera, R.id.selectButton);
        Dialog cancelled = click(activity, R.id.theme_row);
        tap(cancelled, R.id.camera_facing_back_radio);
        tap(cancelled, R.id.cancelButton);

        assertEquals("Large", prefs.getString("video_preview_size", null));
        assertEquals("1080p", prefs.getString("video_quality", null));
        assertEquals("Unlimited time", prefs.getString("recording_duration", null));
        assertEquals("Front", prefs.getString("camera_facing", null));
        assertFalse(cancelled.isShowing());
        assertEquals("Large", text(activity, R.id.video_preview_size_text));
        assertEquals("1080p", text(activity, R.id.video_quality_text));
        assertEquals("Unlimited time", text(activity, R.id.recording_duration_text));
        assertEquals("Front", text(activity, R.id.camera_facing_text));
    }

    @Test
    public void choosingDarkSwitchesNightModeAndIsKeptForTheNextStart() {
        SettingsActivity activity = open();
        Dialog theme = click(activity, R.id.preview_size_row);
        tap(theme, R.id.dark_radio_btn);
        tap(theme, R.id.premium_btn_one);

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("DarkMode enabled", ShadowToast.getTextOfLatestToast());
        assertEquals("Dark", text(activity, R.id.theme_text));
        assertEquals("Dark", prefs.getString("theme_mode", null));
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        theme = click(activity, R.id.preview_size_row);
        assertTrue(((RadioButton) theme.findViewById(R.id.dark_radio_btn)).isChecked());
        tap(theme, R.id.light_radio_btn);
        tap(theme, R.id.premium_btn_one);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertFalse(prefs.getBoolean("dark_enabled", true));
        assertEquals("Light", text(activity, R.id.theme_text));
    }

    @Test
    public void aFreeUsersPaidChoiceGoesToTheUpgradeDialog() {
        prefs.edit().putBoolean("is_premium", false).commit();
        SettingsActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner_ad_ll).getVisibility());

        // Only the duration dialog was opened: watching an ad finds none and falls back to 5 minutes.
        Dialog duration = click(activity, R.id.play_back_location_row);
        RadioButton tenMinutes = duration.findViewById(R.id.duration_ten_minutes_radio);
        tap(duration, R.id.duration_ten_minutes_radio);
        tap(ShadowDialog.getLatestDialog(), R.id.save_btn_one);
        assertEquals("Sorry no Ads are available, Try again", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.darkThemeRadio.isChecked());
        assertFalse(tenMinutes.isChecked());
        assertFalse(prefs.contains("recording_duration"));

        Dialog quality = click(activity, R.id.camera_facing_row);
        tap(quality, R.id.quality_very_high);
        tap(ShadowDialog.getLatestDialog(), R.id.save_btn_one);
        assertEquals("Sorry no Ads are available, comeback later", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.lightThemeRadio.isChecked());
        assertFalse(prefs.contains("video_quality"));
        assertEquals("480p", text(activity, R.id.video_quality_text));

        quality = click(activity, R.id.camera_facing_row);
        tap(quality, R.id.quality_medium);
        Dialog upsell = ShadowDialog.getLatestDialog();
        tap(upsell, R.id.premium_btn_one);
        assertEquals(PremiumActivity.class.getName(), next(activity).getComponent().getClassName());
        assertTrue(activity.lightThemeRadio.isChecked());
        assertFalse(upsell.isShowing());
    }

    @Test
    public void theOtherRowsLeadWhereTheCodeSays() {
        SettingsActivity activity = open();
        click(activity, R.id.audio_source_row);
        Intent share = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT)
                .contains("details?id=" + app.getPackageName()));
        click(activity, R.id.camera_sound_row);
        assertEquals("market://details?id=" + app.getPackageName(), next(activity).getDataString());
        click(activity, R.id.on_screen_touch_row);
        assertEquals("https://policy.example/privacy-policy", next(activity).getDataString());
        click(activity, R.id.premium_cv);
        assertTrue(next(activity).getDataString().startsWith("https://play.google.com/store/account/subscriptions"));
        click(activity, R.id.duration_row);
        assertEquals(ScheduleRecordingActivity.class.getName(), next(activity).getComponent().getClassName());
        click(activity, R.id.banner_ad_ll);
        assertEquals(PremiumActivity.class.getName(), next(activity).getComponent().getClassName());

        // Counted rows: 0 -> 1 -> 2, then the third finds no ad, goes on and resets the count.
        click(activity, R.id.quality_row);
        assertEquals(LanguageSelectionActivity.class.getName(), next(activity).getComponent().getClassName());
        click(activity, R.id.back_settings);
        assertEquals(MyFilesActivity.class.getName(), next(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(2, MainActivity.activeInstances);
        click(activity, R.id.app_info_btn);
        assertEquals(MainActivity.class.getName(), next(activity).getComponent().getClassName());
        assertEquals(0, MainActivity.activeInstances);

        SettingsActivity again = open();
        again.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(MainActivity.class.getName(), next(again).getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void aFreeUsersScheduleRowOffersPremiumAndMissingAppsSayWhy() {
        prefs.edit().putBoolean("is_premium", false).commit();
        shadowOf(app).checkActivities(true);
        SettingsActivity activity = open();

        click(activity, R.id.camera_sound_row);
        assertEquals("Couldn't find PlayStore on this device", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.on_screen_touch_row);
        assertEquals("No browser app found!", ShadowToast.getTextOfLatestToast());

        tap(click(activity, R.id.duration_row), R.id.selectButton);
        assertEquals(PremiumActivity.class.getName(), next(activity).getComponent().getClassName());
    }
}
