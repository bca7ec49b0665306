/*
 * One listener class serves two buttons, told apart by kind. Each branch either navigates and
 * bumps the shared MainActivity.navigationCount, or at count 2 shows an ad and returns. The ad
 * receives a follow-up Runnable built with this listener as its target: DeferredAction kind 1,
 * PendingTask kind 4, or DispatchRunnable kind 2 or 3.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import actions.DeferredAction;
import ads.PrimaryAd;
import com.lanteria.background.video.recorder.camera.R;
import com.lanteria.background.video.recorder.camera.ui.MainActivity;
import com.lanteria.background.video.recorder.camera.ui.MyFilesActivity;
import com.lanteria.background.video.recorder.camera.ui.SettingsActivity;
import fallback.FallbackAd;
import tasks.PendingTask;

/**
 * Navigation clicks on MainActivity. Kind 0 opens MyFilesActivity and any other kind opens
 * SettingsActivity, which keeps MainActivity on the back stack.
 */
public final class MainNavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public MainNavigationClickListener(MainActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        MainActivity activity = this.activity;
        switch (i) {
            case 0:
                // every third navigation shows an ad first
                if (MainActivity.navigationCount == 2) {
                    // PrimaryAd is used when it is ready, otherwise FallbackAd. Either way this
                    // click returns without opening the activity.
                    if (PrimaryAd.ready) {
                        PrimaryAd.show(activity, new DeferredAction(this, 1));
                        return;
                    } else {
                        // Both kind-0 ad paths end in DispatchRunnable kind 2: directly here, and
                        // through DeferredAction kind 1 after the primary ad.
                        FallbackAd.show(activity, new DispatchRunnable(this, 2));
                        return;
                    }
                }
                // The shared counter MainActivity.navigationCount goes 0, 1, 2 on navigations
                // through here. At 2 the click shows an ad instead and neither navigates nor
                // increments.
                MainActivity.navigationCount++;
                activity.startActivity(new Intent(activity, MyFilesActivity.class));
                activity.overridePendingTransition(2130771992, 2130771995);
                return;
            default:
                // This is the same check against the same counter as kind 0, so files and settings
                // clicks count together; for example, files then settings takes the count from 0
                // to 2, and the next click on either button shows the ad.
                if (MainActivity.navigationCount == 2) {
                    if (PrimaryAd.ready) {
                        PrimaryAd.show(activity, new PendingTask(this, 4));
                        return;
                    } else {
                        FallbackAd.show(activity, new DispatchRunnable(this, 3));
                        return;
                    }
                }
                MainActivity.navigationCount++;
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                activity.overridePendingTransition(R.anim.slide_in_up, R.anim.just_stay);
                return;
        }
    }
}
