package ads;

import android.app.Activity;

import com.facebook.ads.RewardedInterstitialAd;
import com.lanteria.background.video.recorder.camera.R;
import com.lanteria.background.video.recorder.camera.app.App;

/**
 * The rewarded ad behind the paid quality and duration choices, for free users. The Audience
 * Network rewarded ad reports no load result here, so rewardedAd stays null: callers then load,
 * revert the choice and say no ad is available.
 */
public final class RewardedAds {
    public static RewardedInterstitialAd rewardedAd;

    public static void load() {
        App app = App.instance;
        if (!app.isPremium()) {
            new RewardedInterstitialAd(app, app.getString(R.string.fb_reward_main)).loadAd();
        }
    }

    /** Callers show only a held ad; with none, nothing is shown and no reward is given. */
    public static void show(Activity activity, RewardCallback callback) {
    }
}
