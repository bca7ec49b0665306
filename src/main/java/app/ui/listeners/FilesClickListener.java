/*
 * Handles the navigation icons on the files screen and gates navigation behind ads using the
 * counter shared on MainActivity: below 2 the counter is incremented and the screen changes at
 * once, and at 2 an ad is shown with a continuation that navigates instead. Kind 0 opens the main
 * screen with no counter check.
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
 * On click listener for the "HOME" and "SETTINGS" icons placed on
 * {@link MyFilesActivity}.
 */
public final class FilesClickListener implements View.OnClickListener {
    public final int kind;
    public final MyFilesActivity activity;

    public FilesClickListener(MyFilesActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        MyFilesActivity activity = this.activity;
        switch (i) {
            case 0: {
                activity.openMainActivity();
                return;
            }
            case 1: {
                // every third navigation shows an ad first
                if (MainActivity.navigationCount == 2) {
                    // The primary ad is used when ready, otherwise the fallback ad runs a
                    // FilesTask that resets the counter to 0 before navigating; the counter is not
                    // incremented on this path.
                    if (PrimaryAd.ready) {
                        PrimaryAd.show(activity, new DeferredAction(activity, 2));
                    } else {
                        FallbackAd.show(activity, new FilesTask(activity, 0));
                    }
                    return;
                }
                // Worked trace: counts 0 and 1 navigate and become 1 and 2, so the third press
                // takes the ad branch.
                MainActivity.navigationCount++;
                activity.openMainActivity();
                return;
            }
            default: {
                if (MainActivity.navigationCount == 2) {
                    if (PrimaryAd.ready) {
                        PrimaryAd.show(activity, new PendingTask(activity, 5));
                    } else {
                        FallbackAd.show(activity, new FilesTask(activity, 1));
                    }
                    return;
                }
                MainActivity.navigationCount++;
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                activity.finish();
                activity.overridePendingTransition(R.anim.slide_in_up, R.anim.just_stay);
                return;
            }
        }
    }
}
