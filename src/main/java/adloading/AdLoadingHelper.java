/*
 * Adapts the Runnable to AdDismissCallback for AdManager.showAd, so the navigation runs when the
 * ad closes or at once.
 */
package adloading;

import android.app.Activity;

import ads.AdManager;

/**
 * Settings' counted navigations when no interstitial was ready: shows one if it has loaded since,
 * then runs the navigation.
 */
public final class AdLoadingHelper {
    public static void show(Activity activity, Runnable then) {
        AdManager.showAd(activity, then::run);
    }
}
