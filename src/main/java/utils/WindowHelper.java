/*
 * Sets the activity's window so its decor view fits system windows, keeping content clear of the
 * status and navigation bars.
 */
package utils;

import android.app.Activity;

import androidx.core.view.WindowCompat;

/** Window set-up shared by the screens, called right after setContentView. */
public final class WindowHelper {

    /**
     * The content keeps fitting inside the system bars: activity 1.2.4 has no EdgeToEdge, so the
     * layouts are not laid out behind the bars.
     */
    public static void applyEdgeToEdge(Activity activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), true);
    }
}
