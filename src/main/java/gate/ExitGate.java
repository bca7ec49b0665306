/*
 * Passes the exit Runnable to AdManager.showAd as exit::run, so leaving happens on AdManager's
 * callback.
 */
package gate;

import android.app.Activity;

import ads.AdManager;

/**
 * A free user leaving the premium screen: any interstitial held, then the exit.
 */
public final class ExitGate {
    public static void show(Activity activity, Runnable exit) {
        AdManager.showAd(activity, exit::run);
    }
}
