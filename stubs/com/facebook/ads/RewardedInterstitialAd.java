// Stand-in for Meta Audience Network RewardedInterstitialAd: nothing can be loaded.
package com.facebook.ads;

import android.content.Context;

public class RewardedInterstitialAd implements Ad {
    public RewardedInterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
    }
}
