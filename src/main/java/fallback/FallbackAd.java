/*
 * Adapts the Runnable to AdManager.showAd's callback with then::run, so the navigation runs when
 * AdManager calls back.
 */
package fallback;

import android.app.Activity;

import ads.AdManager;

/**
 * The counted navigations' path when PrimaryAd is not ready: any interstitial held, then the
 * navigation.
 */
public final class FallbackAd {
    public static void show(Activity activity, Runnable then) {
        AdManager.showAd(activity, then::run);
    }
}
