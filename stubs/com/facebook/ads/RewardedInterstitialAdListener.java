// Stand-in for Meta Audience Network RewardedInterstitialAdListener.
package com.facebook.ads;

public interface RewardedInterstitialAdListener {
    void onAdClicked(Ad ad);

    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError adError);

    void onLoggingImpression(Ad ad);

    void onRewardedInterstitialCompleted();

    void onRewardedInterstitialClosed();
}
