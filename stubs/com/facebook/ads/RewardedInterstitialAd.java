// Stand-in for Meta Audience Network RewardedInterstitialAd: a load reports "No fill" to the listener, so it is never loaded.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardedInterstitialAd implements Ad {
    public RewardedInterstitialAd(Context context, String placementId) {
    }

    public static class RewardedInterstitialLoadAdConfig {
        public final RewardedInterstitialAdListener listener;

        RewardedInterstitialLoadAdConfig(RewardedInterstitialAdListener listener) {
            this.listener = listener;
        }
    }

    public static class RewardedInterstitialAdLoadConfigBuilder {
        public RewardedInterstitialAdListener listener;

        public RewardedInterstitialAdLoadConfigBuilder withAdListener(RewardedInterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public RewardedInterstitialLoadAdConfig build() {
            return new RewardedInterstitialLoadAdConfig(this.listener);
        }
    }

    public RewardedInterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new RewardedInterstitialAdLoadConfigBuilder();
    }

    /**
     * Does nothing in this stub, where Audience Network would start a load; no listener ever hears
     * back from this call.
     */
    public void loadAd() {
    }

    /** The listener hears "No fill" (code 1001) on the main looper. */
    public void loadAd(RewardedInterstitialLoadAdConfig config) {
        final RewardedInterstitialAdListener listener = config.listener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(this, new AdError(1001, "No fill")));
        }
    }

    /** Nothing is loaded, so nothing is shown. */
    public boolean show() {
        return false;
    }
}
