/*
 * AdManager sets ready to true on load and to false on show; show adapts the Runnable to showAd.
 */
package ads;

import android.app.Activity;

/**
 * AdManager's interstitial as the counted navigations see it: ready while it is held.
 */
public final class PrimaryAd {
    public static boolean ready;

    public static void show(Activity activity, Runnable then) {
        AdManager.showAd(activity, then::run);
    }
}
