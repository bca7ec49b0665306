/*
 * Creates one AppOpenManager and connects it both to the activity callbacks of the App instance
 * and to process-wide lifecycle events; each call registers another manager alongside any earlier
 * one.
 */
package adhelpers;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.lanteria.background.video.recorder.camera.ads.admob.AppOpenManager;
import com.lanteria.background.video.recorder.camera.app.App;

/**
 * Starts the app-open ad for a free user: the manager follows the activities to show over and
 * hears when the app comes to the foreground.
 */
public final class AdsStarter {
    /**
     * App.instance must already be set when this runs.
     */
    public static void start() {
        AppOpenManager manager = new AppOpenManager();
        App.instance.registerActivityLifecycleCallbacks(manager);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(manager);
    }
}
