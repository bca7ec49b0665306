/*
 * Two static hooks: refresh passes the activity to BannerAdLoader, and restartWith gives restart
 * to AdManager.showAd as its callback.
 */
package helpers;

import android.app.Activity;

import ads.AdManager;

import banners.BannerAdLoader;

/**
 * Ads around a screen: the banner on resume, and an interstitial before the language restart.
 */
public final class ActivityHelper {
    public static void refresh(Activity activity) {
        BannerAdLoader.load(activity);
    }

    public static void restartWith(Activity activity, Runnable restart) {
        AdManager.showAd(activity, restart::run);
    }
}
