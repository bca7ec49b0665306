/*
 * Forwards the pager's selected position to the activity's indicator, so both swipes and
 * setCurrentItem calls keep the dots in step; every kind does the same.
 */
package app.ui.listeners;

import androidx.viewpager2.widget.ViewPager2;

import com.lanteria.background.video.recorder.camera.ui.OnBoardingActivity;

/**
 * Page-change callback of the onboarding pager. Kind 0 moves the indicator to the selected page.
 */
public final class PageChangeDispatcher extends ViewPager2.OnPageChangeCallback {
    public final OnBoardingActivity activity;
    public final int kind;

    public PageChangeDispatcher(OnBoardingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onPageSelected(int position) {
        switch (this.kind) {
            case 0:
            default:
                // position is the new page index, from 0 up to the adapter's count minus one.
                this.activity.updateIndicator(position);
                return;
        }
    }
}
