/*
 * Receives the outcome of one app-open ad request. A loaded ad is written straight into the
 * manager's appOpenAd field, where the manager later finds it. A failure is only logged and leaves
 * the field unchanged.
 */
package adhelpers;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAdLoadCallback;
import com.google.android.gms.internal.ads.n4_2;
import com.lanteria.background.video.recorder.camera.ads.admob.AppOpenManager;

/**
 * Result of one app-open ad load: a loaded ad is kept for the manager's next onStart.
 */
public final class AppOpenLoadCallback extends AppOpenAdLoadCallback {
    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdLoaded(n4_2 ad) {
        // Overwrites any ad the manager already held.
        this.manager.appOpenAd = ad;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.d("AppOpenManager", "App open ad failed to load: " + error.getMessage());
    }
}
