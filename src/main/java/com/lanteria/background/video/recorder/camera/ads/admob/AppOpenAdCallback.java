/*
 * Tracks the app-open ad's display state in the static AppOpenManager.isShowingAd flag. When the
 * ad closes, or fails to show, the manager drops the ad it holds and requests a new one.
 */
package com.lanteria.background.video.recorder.camera.ads.admob;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The app-open ad's full-screen callback (kind 1 is the only one used).
 * Once the ad closes or cannot show, the manager lets it go and loads the next.
 */
public final class AppOpenAdCallback extends FullScreenContentCallback {
    public final int kind;
    public final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The held ad is cleared before loadAd, so the manager no longer references the one just
        // shown.
        this.manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        this.manager.loadAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        // A failed show is treated as a dismissal: the flag is reset and a new ad is requested.
        onAdDismissedFullScreenContent();
    }
}
