package com.lanteria.background.video.recorder.camera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lanteria.background.video.recorder.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void launcherOpensOnboardingForANewUser() throws Exception {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        OnBoardingActivity activity = (OnBoardingActivity) Robolectric.buildActivity(launcher.asSubclass(OnBoardingActivity.class), launch).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.onboarding_content_root).getVisibility());
        assertEquals(3, activity.viewPager.getAdapter().getItemCount());
        assertTrue(activity.nextButton.isShown() && activity.skipButton.isShown());
        assertTrue(context.getSharedPreferences("onboarding_prefs", 0).getBoolean("seen_onboarding", false));
        assertEquals(R.drawable.indicator_selected, shadowOf(((android.widget.ImageView) activity.indicatorLayout.getChildAt(0)).getDrawable()).getCreatedFromResId());
    }
}
