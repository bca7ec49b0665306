/*
 * Handles both onboarding buttons by kind, reading the pager's current page and the adapter's
 * count from the activity on each click.
 */
package app.ui.listeners;

import android.view.View;

import com.lanteria.background.video.recorder.camera.ui.OnBoardingActivity;

/**
 * Onboarding buttons. Kind 0 (next) turns to the next page, and on the last page leaves the way
 * skip does; kind 1 (skip) leaves at once. Leaving is app.preview.DispatchRunnable case 5: the
 * premium screen for a free user, the main screen for a premium one.
 */
public final class OnBoardingClickListener implements View.OnClickListener {
    public final OnBoardingActivity activity;
    public final int kind;

    public OnBoardingClickListener(OnBoardingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        OnBoardingActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                int next = activity.viewPager.getCurrentItem() + 1;
                // The count comes from the indicator dots: with three dots, clicks on pages 0 and
                // 1 turn the page and a click on page 2 leaves; with no dots, the first click
                // leaves.
                if (next < activity.pagerAdapter.getItemCount()) {
                    activity.viewPager.setCurrentItem(next);
                    return;
                }
                new app.preview.DispatchRunnable(activity, 5).run();
                return;
            }
            default:
                new app.preview.DispatchRunnable(activity, 5).run();
                return;
        }
    }
}
