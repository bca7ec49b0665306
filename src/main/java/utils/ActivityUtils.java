/*
 * Starts the settings screen from the main screen with a right-to-left slide instead of the
 * default transition.
 */
package utils;

import android.content.Intent;

import com.lanteria.background.video.recorder.camera.R;
import com.lanteria.background.video.recorder.camera.ui.MainActivity;
import com.lanteria.background.video.recorder.camera.ui.SettingsActivity;

/** Navigation helpers for the main screen. */
public final class ActivityUtils {

    /** The menu button: opens the settings screen, the app's menu of options. */
    public static void open(MainActivity activity) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
        // Called right after startActivity so the slide pair applies to this very transition.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
