/*
 * Exercises the settings screen: the stored values it shows, the choice dialogs that save to the
 * settings preferences, the theme switch and its restore at app start, the upsell path for free
 * users, and where every other row leads. click() taps a view, runs the main looper and returns
 * the latest dialog, which tap() then drives. next() reduces the next started intent to a short
 * class name for explicit intents, or to its data string for links. Each row id is paired with the
 * dialog that row actually opens; for example theme_row opens the camera-facing choice.
 */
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collection;

import ads.AdManager;
import ads.PrimaryAd;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final App app = (App) RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("settings", 0);

    @Before
    public void reset() {
        // These static fields would otherwise carry a navigation count or a ready ad over from
        // another test and change where counted rows lead.
        MainActivity.navigationCount = 0;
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
        // If the click opens no dialog, this still returns whichever dialog was shown last, so its
        // result is used only after rows that open one.
        return ShadowDialog.getLatestDialog();
    }

    private static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Other tests' activities stay open in this JVM; a night-mode switch would recreate them all. */
    private static void forgetOpenActivities() {
        ((Collection<?>) ReflectionHelpers.getStaticField(AppCompatDelegate.class, "sActivityDelegates")).clear();
    }

    private static String text(SettingsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String next(SettingsActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Explicit intents give a package-relative name such as .ui.MainActivity; implicit ones
        // such as store or web links are compared by their data string.
        return next.getComponent() != null ? next.getComponent().getShortClassName() : next.getDataString();
    }

    private void assertSaved(SettingsActivity activity, String key, int textId, String value) {
        // The stored value and the label are checked together, so a dialog that saves without
        // updating its label, or the reverse, fails.
        assertEquals(value, prefs.getString(key, null));
        assertEquals(value, text(activity, textId));
    }

    @Test
    public void showsTheStoredSettingsAndTheSaveFolder() {
        prefs.edit().putString("video_preview_size", "Large").putString("video_quality", "1080p")
                .putString("recording_duration", "30 minutes").putString("camera_facing", "Front")
                .putString("theme_mode", "Dark").commit();
        SettingsActivity activity = open();

        assertSaved(activity, "video_preview_size", R.id.video_preview_size_text, "Large");
        assertSaved(activity, "video_quality", R.id.video_quality_text, "1080p");
        assertSaved(activity, "recording_duration", R.id.recording_duration_text, "30 minutes");
        assertSaved(activity, "camera_facing", R.id.camera_facing_text, "Front");
        assertSaved(activity, "theme_mode", R.id.theme_text, "Dark");
        // The save folder label ends with the Movies subfolder the recorder writes to; with the
        // default premium state the banner ad row stays hidden.
        assertTrue(text(activity, R.id.save_folder_text).endsWith("Movies/Background-Video-Recorder"));
        assertEquals(View.GONE, activity.findViewById(R.id.banner_ad_ll).getVisibility());
    }

    @Test
    public void eachDialogSavesItsChoiceAndCancelKeepsTheValue() {
        SettingsActivity activity = open();
        // Each pair is a row to tap and the radio to choose in the dialog it opens:
        // save_folder_row opens the preview size, camera_facing_row the quality,
        // play_back_location_row the duration and theme_row the camera facing.
        int[][] choices = {{R.id.save_folder_row, R.id.preview_size_large_radio},
                {R.id.camera_facing_row, R.id.quality_high},
                {R.id.play_back_location_row, R.id.duration_unlimited_radio},
                {R.id.theme_row, R.id.camera_facing_front_radio}};
        for (int[] choice : choices) {
            Dialog dialog = click(activity, choice[0]);
            tap(dialog, choice[1]);
            // selectButton saves the checked radio and closes the dialog.
            tap(dialog, R.id.selectButton);
        }
        // Choosing Back and then cancelling must leave the earlier Front choice saved.
        Dialog cancelled = click(activity, R.id.theme_row);
        tap(cancelled, R.id.camera_facing_back_radio);
        tap(cancelled, R.id.cancelButton);

        assertFalse(cancelled.isShowing());
        assertSaved(activity, "video_preview_size", R.id.video_preview_size_text, "Large");
        // The high quality radio is saved as 1080p, and unlimited duration as the text Unlimited
        // time.
        assertSaved(activity, "video_quality", R.id.video_quality_text, "1080p");
        assertSaved(activity, "recording_duration", R.id.recording_duration_text, "Unlimited time");
        assertSaved(activity, "camera_facing", R.id.camera_facing_text, "Front");
    }

    @Test
    public void choosingDarkSwitchesNightModeAndIsKeptForTheNextStart() {
        SettingsActivity activity = open();
        // This runs before the switch, so setDefaultNightMode finds no delegates of other tests'
        // activities to recreate.
        forgetOpenActivities();
        // preview_size_row opens the theme dialog, and premium_btn_one is that dialog's confirm
        // button.
        Dialog theme = click(activity, R.id.preview_size_row);
        tap(theme, R.id.dark_radio_btn);
        tap(theme, R.id.premium_btn_one);

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("DarkMode enabled", ShadowToast.getTextOfLatestToast());
        assertSaved(activity, "theme_mode", R.id.theme_text, "Dark");
        // Resetting to light and rerunning the application's onCreate switches back to dark from
        // the stored theme_mode, which is how the choice survives a restart.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        theme = click(activity, R.id.preview_size_row);
        assertTrue(((RadioButton) theme.findViewById(R.id.dark_radio_btn)).isChecked());
        // Night mode is a static default, so it is put back to light for the tests that follow.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Test
    public void aFreeUsersPaidChoiceGoesToTheUpgradeDialog() {
        prefs.edit().putBoolean("is_premium", false).commit();
        SettingsActivity activity = open();
        // Only the duration dialog was opened: watching an ad finds none and falls back to 5 minutes.
        Dialog duration = click(activity, R.id.play_back_location_row);
        // Ten minutes is a paid choice: instead of saving, it opens an upsell dialog whose
        // save_btn_one tries to show an ad.
        tap(duration, R.id.duration_ten_minutes_radio);
        tap(ShadowDialog.getLatestDialog(), R.id.save_btn_one);
        assertEquals("Sorry no Ads are available, Try again", ShadowToast.getTextOfLatestToast());
        // With no ad available, the default radio is checked again and no duration is stored.
        assertTrue(activity.defaultDurationRadio.isChecked());
        assertFalse(prefs.contains("recording_duration"));

        Dialog quality = click(activity, R.id.camera_facing_row);
        tap(quality, R.id.quality_very_high);
        tap(ShadowDialog.getLatestDialog(), R.id.save_btn_one);
        // The quality path has its own no-ad message but the same outcome: the default radio is
        // checked again and nothing is stored.
        assertEquals("Sorry no Ads are available, comeback later", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.defaultQualityRadio.isChecked());
        assertFalse(prefs.contains("video_quality"));

        // Medium quality also opens the upsell for a free user; its premium button opens the
        // premium screen and closes the upsell, and the default radio stays checked.
        tap(click(activity, R.id.camera_facing_row), R.id.quality_medium);
        Dialog upsell = ShadowDialog.getLatestDialog();
        tap(upsell, R.id.premium_btn_one);
        assertEquals(".ui.premium.PremiumActivity", next(activity));
        assertTrue(activity.defaultQualityRadio.isChecked());
        assertFalse(upsell.isShowing());
    }

    @Test
    public void theOtherRowsLeadWhereTheCodeSays() {
        SettingsActivity activity = open();
        click(activity, R.id.audio_source_row);
        // The audio source row shares through a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        click(activity, R.id.camera_sound_row);
        // The camera sound row opens the store page for this package, matched by its data string.
        assertEquals("market://details?id=" + app.getPackageName(), next(activity));
        click(activity, R.id.on_screen_touch_row);
        assertEquals("https://policy.example/privacy-policy", next(activity));
        // premium_cv opens the store's subscription management page.
        click(activity, R.id.premium_cv);
        assertTrue(next(activity).startsWith("https://play.google.com/store/account/subscriptions"));
        // For a user with the default premium state, the schedule row opens the scheduling screen
        // directly.
        click(activity, R.id.duration_row);
        assertEquals(".ui.ScheduleRecordingActivity", next(activity));

        // Counted rows: 0 -> 1 -> 2, then the third finds no ad, goes on and resets the count.
        click(activity, R.id.quality_row);
        // quality_row opens language selection and is the first counted tap, taking the count from
        // 0 to 1.
        assertEquals(".ui.LanguageSelectionActivity", next(activity));
        click(activity, R.id.back_settings);
        assertEquals(".ui.MyFilesActivity", next(activity));
        // back_settings opens the files screen, finishes this one and is the second counted tap.
        assertTrue(activity.isFinishing());
        assertEquals(2, MainActivity.navigationCount);
        // app_info_btn is the third counted tap: with no ad loaded it still goes home and sets the
        // count back to 0.
        click(activity, R.id.app_info_btn);
        assertEquals(".ui.MainActivity", next(activity));
        assertEquals(0, MainActivity.navigationCount);

        SettingsActivity again = open();
        // Back on a new settings screen goes home and finishes.
        again.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(".ui.MainActivity", next(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void aFreeUsersScheduleRowOffersPremiumAndMissingAppsSayWhy() {
        prefs.edit().putBoolean("is_premium", false).commit();
        // checkActivities makes startActivity throw when no installed app handles an intent, which
        // is what brings out the not-found toasts.
        shadowOf(app).checkActivities(true);
        SettingsActivity activity = open();

        click(activity, R.id.camera_sound_row);
        assertEquals("Couldn't find PlayStore on this device", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.on_screen_touch_row);
        assertEquals("No browser app found!", ShadowToast.getTextOfLatestToast());
        // A free user's schedule row opens a dialog whose selectButton leads to the premium screen
        // instead of to scheduling.
        tap(click(activity, R.id.duration_row), R.id.selectButton);
        assertEquals(".ui.premium.PremiumActivity", next(activity));
    }
}
