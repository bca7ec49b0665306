/*
 * Keeps at most one rewarded interstitial in static state. load fetches one when none is held and
 * the user is not premium. show takes the ad out before showing it, so each ad is used once. The
 * listener created in load reads onReward, which show sets, and clears it on close, so an ad
 * closed without completion drops the callback.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedInterstitialAd;
import com.facebook.ads.RewardedInterstitialAdListener;
import com.lanteria.background.video.recorder.camera.R;
import com.lanteria.background.video.recorder.camera.app.App;

/**
 * The rewarded ad behind the paid quality and duration choices, for free users. rewardedAd holds
 * a loaded ad; while it is null, callers load one, revert the choice and say no ad is available.
 */
public final class RewardedAds {
    public static RewardedInterstitialAd rewardedAd;
    // Told when the ad on screen reports the reward earned.
    static RewardCallback onReward;

    public static void load() {
        App app = App.instance;
        if (rewardedAd != null || app.isPremium()) {
            return;
        }
        RewardedInterstitialAd ad = new RewardedInterstitialAd(app, app.getString(R.string.fb_reward_main));
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(new RewardedInterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad loaded) {
                rewardedAd = ad;
            }

            @Override
            public void onError(Ad failed, AdError error) {
                Log.d("RewardedAds", "Rewarded ad not loaded: " + error.getErrorMessage());
            }

            @Override
            public void onRewardedInterstitialCompleted() {
                // Taken and cleared before the call, so the reward is granted once even if
                // completion is reported again.
                RewardCallback callback = onReward;
                onReward = null;
                if (callback != null) {
                    callback.onRewarded();
                }
            }

            @Override
            public void onRewardedInterstitialClosed() {
                // Clearing on close means an ad closed without completion never grants the reward
                // later.
                onReward = null;
            }

            @Override
            public void onAdClicked(Ad clicked) {
            }

            @Override
            public void onLoggingImpression(Ad shown) {
            }
        }).build());
    }

    /** Shows the held ad; the callback runs only when the ad reports the reward earned. */
    public static void show(Activity activity, RewardCallback callback) {
        RewardedInterstitialAd ad = rewardedAd;
        rewardedAd = null;
        onReward = callback;
        // Without an ad, or when show() fails, the callback is dropped and nothing runs;
        // rewardedAd stays null until the next successful load.
        if (ad == null || !ad.show()) {
            onReward = null;
        }
    }
}
