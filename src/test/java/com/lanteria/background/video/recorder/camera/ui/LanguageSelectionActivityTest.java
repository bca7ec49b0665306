/*
 * Tests the language screen. The stored code decides which checkbox starts checked, and the
 * checkboxes act as a single choice. Apply saves the code, changes the default Locale and opens
 * the main screen, while back counts as a navigation toward the ad turn. The screen changes shared
 * statics and the JVM default locale, so both are reset around each test.
 */
package com.lanteria.background.video.recorder.camera.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.lanteria.background.video.recorder.camera.R;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.AdManager;

@RunWith(RobolectricTestRunner.class)
public class LanguageSelectionActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Captured at construction so restoreLocale can undo the default-locale change Apply makes.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void reset() {
        MainActivity.navigationCount = 0;
        AdManager.loadedAd = null;
        AdManager.isAdReady = false;
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private LanguageSelectionActivity open() {
        return Robolectric.buildActivity(LanguageSelectionActivity.class).setup().get();
    }

    @Test
    public void theStoredLanguageIsCheckedAndCheckingOneUnchecksTheRest() {
        // The code stored under language_key in language_pref, here "de", decides which box starts
        // checked.
        context.getSharedPreferences("language_pref", 0).edit().putString("language_key", "de").commit();
        LanguageSelectionActivity activity = open();
        assertTrue(activity.germanCheckBox.isChecked());
        assertFalse(activity.englishCheckBox.isChecked());

        // Checking Russian must clear German, leaving one box checked.
        activity.russianCheckBox.performClick();
        assertTrue(activity.russianCheckBox.isChecked());
        assertFalse(activity.germanCheckBox.isChecked());
    }

    @Test
    public void applyStoresTheCodeSwitchesTheLocaleAndOpensMain() {
        LanguageSelectionActivity activity = open();
        activity.frenchCheckBox.performClick();
        activity.findViewById(R.id.applyBtn).performClick();
        // Idling lets the work Apply posts run before its results are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("fr", context.getSharedPreferences("language_pref", 0).getString("language_key", null));
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesTheScreenAndTheThirdTimeFindsNoAdAndResetsTheCount() {
        LanguageSelectionActivity first = open();
        first.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(first.isFinishing());
        // A single back press finishes the screen and raises the counter from 0 to 1.
        assertEquals(1, MainActivity.navigationCount);

        // At 2 the next back is the third navigation: no ad is loaded, so the screen still
        // finishes and the counter returns to 0.
        MainActivity.navigationCount = 2;
        LanguageSelectionActivity third = open();
        third.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(third.isFinishing());
        assertEquals(0, MainActivity.navigationCount);
    }
}
