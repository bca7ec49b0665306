/*
 * Holds one interstitial at a time in static state. loadAd fetches a new one only when none is
 * held and the user is not premium. showAd hands the ad out once and clears every ready flag
 * before showing it. The dismiss handler created in loadAd reads onClose, which showAd sets, so
 * the caller's step is tied to whichever ad closes next.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.lanteria.background.video.recorder.camera.R;
import com.lanteria.background.video.recorder.camera.app.App;

/**
 * The app's interstitial, loaded for free users only. Callers ask for it as isAdReady,
 * adAvailable, PrimaryAd.ready or loadedAd != null; all four change together.
 */
public final class AdManager {
    public static boolean isAdReady;
    public static boolean adAvailable;
    public static InterstitialAd loadedAd;
    // Told when the ad on screen closes.
    static AdDismissCallback onClose;

    public static void loadAd() {
        App app = App.instance;
        if (loadedAd != null || app.isPremium()) {
            return;
        }
        InterstitialAd ad = new InterstitialAd(app, app.getString(R.string.interstitial_ad_placement_id));
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad loaded) {
                loadedAd = ad;
                isAdReady = adAvailable = PrimaryAd.ready = true;
            }

            @Override
            public void onError(Ad failed, AdError error) {
                Log.d("AdManager", "Interstitial not loaded: " + error.getErrorMessage());
            }

            @Override
            public void onInterstitialDismissed(Ad shown) {
                // Taking and clearing onClose before the call means the callback runs once even if
                // dismissal is reported again, and a callback that starts another show can set a
                // fresh onClose.
                AdDismissCallback callback = onClose;
                onClose = null;
                if (callback != null) {
                    callback.onDismissed();
                }
            }

            @Override
            public void onAdClicked(Ad clicked) {
            }

            @Override
            public void onInterstitialDisplayed(Ad shown) {
            }

            @Override
            public void onLoggingImpression(Ad shown) {
            }
        }).build());
    }

    public static void load() {
        loadAd();
    }

    /**
     * Shows the held ad and tells the callback when it closes. With no ad, or one that cannot be
     * shown, the callback runs at once, so the caller's step always follows.
     */
    public static void showAd(Activity activity, AdDismissCallback callback) {
        InterstitialAd ad = loadedAd;
        // Clearing before show means an ad is shown at most once; loadAd must succeed again before
        // the flags turn true.
        loadedAd = null;
        isAdReady = adAvailable = PrimaryAd.ready = false;
        onClose = callback;
        // A show() returning false is treated like a missing ad and the callback runs now; onClose
        // is cleared first so a later dismissal cannot run it a second time.
        if (ad == null || !ad.show()) {
            onClose = null;
            callback.onDismissed();
        }
    }

    /** The reward path: the reward is given when a shown ad closes, never without an ad. */
    public static void show(Activity activity, RewardCallback reward) {
        // onRewarded runs when the interstitial is dismissed, because this path has no separate
        // reward event.
        if (loadedAd != null) {
            showAd(activity, reward::onRewarded);
        }
    }
}
