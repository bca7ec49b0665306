/*
 * Runs the onboarding screen: a ViewPager2 of pages, next and skip buttons, and a row of indicator
 * dots. onCreate reads the "seen_onboarding" flag from the "onboarding_prefs" file. When the flag
 * is already set, it hides the splash view, shows the content and schedules a delayed task.
 * Otherwise it stores the flag, so only the next launch takes that path. Page changes and button
 * clicks go to listener objects built with this activity and an integer selector.
 */
package com.lanteria.background.video.recorder.camera.ui;

import adapters.OnBoardingPagerAdapter;

import app.preview.DispatchRunnable;

import app.ui.listeners.OnBoardingClickListener;
import app.ui.listeners.PageChangeDispatcher;

import utils.WindowHelper;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.lanteria.background.video.recorder.camera.R;

public class OnBoardingActivity extends AppCompatActivity {
    /**
     * Page whose dot is highlighted when the screen is first built.
     */
    public static final int START_INDEX = 0;

    public ViewPager2 viewPager;
    public OnBoardingPagerAdapter pagerAdapter;
    public MaterialButton nextButton, skipButton;
    public LinearLayout indicatorLayout;

    /**
     * Reveals the content at once, then after 1000 ms posts a DispatchRunnable with selector 5 on
     * a Handler bound to the calling thread's looper.
     */
    public final void showContentAfterDelay() {
        findViewById(R.id.splash_top_view).setVisibility(View.GONE);
        findViewById(R.id.onboarding_content_root).setVisibility(View.VISIBLE);
        new Handler().postDelayed(new DispatchRunnable(this, 5), 1000);
    }

    /**
     * Each child of indicatorLayout is cast to ImageView, so a child of any other type throws.
     * With 4 dots and position 2, the third dot gets the selected drawable. A position outside
     * 0..3, such as -1, leaves every dot unselected.
     */
    public final void updateIndicator(int position) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            ImageView dot = (ImageView) indicatorLayout.getChildAt(i);
            dot.setImageResource(i == position ? R.drawable.indicator_selected : R.drawable.indicator_unselected);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);

        WindowHelper.applyEdgeToEdge(this);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorWhite));

        viewPager = findViewById(R.id.viewPager);
        pagerAdapter = new OnBoardingPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);

        nextButton = findViewById(R.id.nextButton);
        skipButton = findViewById(R.id.skipButton);
        indicatorLayout = findViewById(R.id.indicatorLayout);

        // On first launch the flag is absent, so the else branch writes true asynchronously with
        // apply() and leaves the splash view in place; a later launch then calls
        // showContentAfterDelay.
        SharedPreferences prefs = getSharedPreferences("onboarding_prefs", MODE_PRIVATE);
        if (prefs.getBoolean("seen_onboarding", false)) {
            showContentAfterDelay();
        } else {
            getSharedPreferences("onboarding_prefs", MODE_PRIVATE).edit().putBoolean("seen_onboarding", true).apply();
        }

        viewPager.registerOnPageChangeCallback(new PageChangeDispatcher(this, 0));

        nextButton.setOnClickListener(new OnBoardingClickListener(this, 0));
        skipButton.setOnClickListener(new OnBoardingClickListener(this, 1));

        // Must run after indicatorLayout is assigned, or the loop dereferences null.
        updateIndicator(START_INDEX);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

}
