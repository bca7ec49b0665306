/*
 * Calls App.onCreate directly with different stored preferences. It checks the night-mode choice,
 * and that ad start-up and the app-open lifecycle observer happen only for a free user.
 * D0_2.instance is cleared before each test so that whether onCreate set it can be told apart.
 */
package com.lanteria.background.video.recorder.camera.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.lanteria.background.video.recorder.camera.ui.premium.PremiumActivity;

import a4.D0_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final App app = (App) RuntimeEnvironment.getApplication();

    @Before
    public void noAdsStarted() {
        D0_2.instance = null;
    }

    @Test
    public void darkEnabledGivesNightModeAndAbsentGivesDayMode() {
        // Each onCreate rereads dark_enabled: true gives MODE_NIGHT_YES, and a missing key gives
        // MODE_NIGHT_NO.
        app.prefs.edit().putBoolean("dark_enabled", true).commit();
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        app.prefs.edit().remove("dark_enabled").commit();
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void onlyAFreeUsersStartInitialisesTheAdsAndRegistersTheAppOpenManager() {
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // The observer count before any onCreate is the baseline; a free start must add exactly
        // one.
        int observers = process.getObserverCount();
        // No is_premium key is stored yet, and this start behaves like a premium one: nothing is
        // initialised or registered.
        app.onCreate();
        assertNull(D0_2.instance);
        assertEquals(observers, process.getObserverCount());

        app.prefs.edit().putBoolean("is_premium", false).commit();
        app.onCreate();
        assertTrue(D0_2.instance.b);
        assertEquals(observers + 1, process.getObserverCount());

        // Robolectric installs no manifest providers, so ProcessLifecycleOwner is never attached
        // and the test brings the process to the foreground itself. The manager loads an app-open
        // ad over the started activity and hears the no-fill.
        Robolectric.buildActivity(PremiumActivity.class).setup();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        // The load result arrives through posted main-looper work, so the log is checked only
        // after idling.
        shadowOf(Looper.getMainLooper()).idle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        assertTrue(ShadowLog.getLogsForTag("AppOpenManager").stream()
                .anyMatch(log -> log.msg.equals("App open ad failed to load: No fill.")));
    }
}
