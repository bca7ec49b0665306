/*
 * Routes a back press to behaviour chosen per screen. One callback class serves several activities
 * and also a fragment-manager target: kind picks the branch, and target holds the object that
 * branch casts. Activity instances are registered enabled. The fragment-manager instance starts
 * disabled and always gets kind 7, which lands in the default branch. Branches either close the
 * screen with a slide transition, hand off to the activity, or open an exit dialog, and kind 0 can
 * delay closing until after an ad by queuing DispatchRunnable kind 0.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.lanteria.background.video.recorder.camera.R;
import com.lanteria.background.video.recorder.camera.ui.LanguageSelectionActivity;
import com.lanteria.background.video.recorder.camera.ui.MainActivity;
import com.lanteria.background.video.recorder.camera.ui.MyFilesActivity;
import com.lanteria.background.video.recorder.camera.ui.NoInternetActivity;
import com.lanteria.background.video.recorder.camera.ui.ScheduleRecordingActivity;
import com.lanteria.background.video.recorder.camera.ui.SettingsActivity;
import com.lanteria.background.video.recorder.camera.ui.VideoPlayerActivity;

public final class BackPressHandler extends OnBackPressedCallback {
    // Selects which screen's back handling runs.
    public final int kind;
    /**
     * This is the activity or fragment manager that the selected branch casts. If a kind is paired
     * with the wrong target type, the first back press throws ClassCastException.
     */
    public final Object target;

    public BackPressHandler(AppCompatActivity baseActivity, int i) {
        // Passing true registers the callback enabled, so it intercepts back presses as soon as it
        // is added to a dispatcher.
        super(true);
        this.kind = i;
        this.target = baseActivity;
    }

    public BackPressHandler(androidx.fragment.app.K_2 fragmentManager) {
        // Passing false starts the callback disabled, so it receives no presses until
        // setEnabled(true) is called on it. Kind 7 has no case of its own and runs the default
        // branch.
        super(false);
        this.kind = 7;
        this.target = fragmentManager;
    }

    @Override
    public final void handleOnBackPressed() {
        // Cases 0 to 6 each expect one specific activity type in target.
        switch (this.kind) {
            case 0: {
                int navigationCount = MainActivity.navigationCount;
                Activity context = (LanguageSelectionActivity) this.target;
                // The press count lives in MainActivity.navigationCount. At 0 or 1 the screen
                // closes and the count rises. At 2 an ad is shown first, and DispatchRunnable kind
                // 0 resets the count to 0 and then closes. Example: presses take it 0 → 1 → 2, and
                // the third shows the ad.
                if (navigationCount == 2) {
                    ads.AdDisplay.showThen(context, new DispatchRunnable(this, 0));
                } else {
                    MainActivity.navigationCount = navigationCount + 1;
                    context.finish();
                    context.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }
                return;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) this.target;
                // On the main screen, back never closes directly; the exit dialog handles the
                // outcome.
                dialogs.ExitDialogs.show(mainActivity);
                return;
            }
            case 2: {
                ((MyFilesActivity) this.target).openMainActivity();
                return;
            }
            case 3: {
                NoInternetActivity activity2 = (NoInternetActivity) this.target;
                // Back on this screen acts as a retry. If the network is available again, a toast
                // is shown, MainActivity is started and this screen is finished. Otherwise the
                // exit dialog appears and the screen stays open.
                if (activity2.isNetworkAvailable()) {
                    Toast.makeText(activity2, "Internet connection has been restored!", Toast.LENGTH_SHORT).show();
                    Intent mainIntent = new Intent(activity2, MainActivity.class);
                    activity2.startActivity(mainIntent);
                    activity2.finish();
                } else {
                    dialogs.ExitDialogs.show(activity2);
                }
                return;
            }
            case 4: {
                Activity activity3 = (ScheduleRecordingActivity) this.target;
                // Closes the schedule screen straight away, without the press counting or ad that
                // kind 0 uses.
                activity3.finish();
                activity3.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                return;
            }
            case 5: {
                SettingsActivity activity5 = (SettingsActivity) this.target;
                activity5.goToMainActivity();
                return;
            }
            case 6: {
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) this.target;
                videoPlayerActivity.showInterstitialThenFinish();
                return;
            }
            // Kind 7 from the fragment-manager constructor lands here, and so does any activity
            // kind above 6, which would then fail the cast below.
            default: {
                androidx.fragment.app.K_2 fragmentManager = (androidx.fragment.app.K_2) this.target;
                fragmentManager.y(true);
                if (fragmentManager.h.a) {
                    fragmentManager.N();
                    return;
                } else {
                    fragmentManager.g.d();
                    return;
                }
            }
        }
    }
}
