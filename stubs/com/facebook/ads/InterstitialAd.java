// Stand-in for Meta Audience Network InterstitialAd: a load reports "No fill" to the listener, so it is never loaded.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public static class InterstitialLoadAdConfig {
        public final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }

    public static class InterstitialAdLoadConfigBuilder {
        public InterstitialAdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(this.listener);
        }
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    /** The listener hears "No fill" (code 1001) on the main looper. */
    public void loadAd(InterstitialLoadAdConfig config) {
        final InterstitialAdListener listener = config.listener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(this, new AdError(1001, "No fill")));
        }
    }

    public boolean isAdLoaded() {
        return false;
    }

    /**
     * Always false in this stub; Audience Network reports true once a loaded ad has expired.
     */
    public boolean isAdInvalidated() {
        return false;
    }

    /** Nothing is loaded, so nothing is shown. */
    public boolean show() {
        return false;
    }

    public void destroy() {
    }
}
