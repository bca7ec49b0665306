/*
 * Adapts a Runnable to AdManager.showAd, which runs it when the ad closes or at once without one.
 */
package ads;

import android.app.Activity;

/**
 * Shows the interstitial, if one is held, before the counted back press closes the screen.
 */
public final class AdDisplay {
    public static void showThen(Activity activity, Runnable then) {
        AdManager.showAd(activity, then::run);
    }
}
