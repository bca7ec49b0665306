/*
 * Covers the first-run flow: which activity the launcher intent opens, the three-page pager with
 * its dot indicator, the Next and Skip buttons, and the timed hand-off for a user who has been
 * through it before. The seen flag lives in onboarding_prefs. Where the flow ends depends on the
 * is_premium flag in settings, which is treated as premium when absent, so main opens unless a
 * test stores false.
 */
package com.lanteria.background.video.recorder.camera.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;


import com.lanteria.background.video.recorder.camera.R;
import com.lanteria.background.video.recorder.camera.ui.premium.PremiumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void launcherOpensOnboardingForANewUser() throws Exception {
        // Resolves the launcher activity from the manifest, as the home screen would. asSubclass
        // throws, failing the test, unless that activity is this onboarding class or a subclass of
        // it.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        OnBoardingActivity activity = (OnBoardingActivity) Robolectric.buildActivity(launcher.asSubclass(OnBoardingActivity.class), launch).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.onboarding_content_root).getVisibility());
        assertEquals(3, activity.viewPager.getAdapter().getItemCount());
        assertTrue(activity.nextButton.isShown() && activity.skipButton.isShown());
        // The seen flag is already true right after the screen first shows, before any page is
        // finished, so leaving midway still marks onboarding as seen.
        assertTrue(context.getSharedPreferences("onboarding_prefs", 0).getBoolean("seen_onboarding", false));
        // The first dot is drawn from the selected drawable, because page 0 is current at start.
        assertEquals(R.drawable.indicator_selected, shadowOf(((android.widget.ImageView) activity.indicatorLayout.getChildAt(0)).getDrawable()).getCreatedFromResId());
    }

    private OnBoardingActivity open() {
        return Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
    }

    private static String started(OnBoardingActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static int dot(OnBoardingActivity activity, int i) {
        // Returns the drawable resource that the dot at position i was created from, which is how
        // the selected and unselected dots are told apart.
        return shadowOf(((ImageView) activity.indicatorLayout.getChildAt(i)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void swipingMovesTheIndicator() {
        OnBoardingActivity activity = open();
        // Setting the page in code fires the same page-change handling as a swipe, so the
        // indicator follows.
        activity.viewPager.setCurrentItem(1);
        assertEquals(R.drawable.indicator_selected, dot(activity, 1));
        assertEquals(R.drawable.indicator_unselected, dot(activity, 0));
    }

    @Test
    public void nextWalksThePagesThenOpensMainForAPremiumUser() {
        OnBoardingActivity activity = open();
        activity.nextButton.performClick();
        // Two taps reach index 2, the last of the three pages, and start nothing; only a third tap
        // leaves the screen.
        activity.nextButton.performClick();
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertNull(started(activity));
        activity.nextButton.performClick();
        assertEquals(MainActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipOpensThePremiumScreenForAFreeUser() {
        context.getSharedPreferences("settings", 0).edit().putBoolean("is_premium", false).commit();
        OnBoardingActivity activity = open();
        activity.skipButton.performClick();
        assertEquals(PremiumActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aReturningUserIsSentOnAfterTheSplash() {
        // A stored seen flag takes the returning-user path: the splash view is hidden at once and
        // nothing starts until the main looper is advanced by one second. This shows that main
        // opens after a delay of at most 1000 ms.
        context.getSharedPreferences("onboarding_prefs", 0).edit().putBoolean("seen_onboarding", true).commit();
        OnBoardingActivity activity = open();
        assertEquals(View.GONE, activity.findViewById(R.id.splash_top_view).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.onboarding_content_root).getVisibility());
        assertNull(started(activity));
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }
}
