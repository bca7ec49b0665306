/*
 * Passes the AdCallback straight to showAd, so AdCallback must be an AdDismissCallback; it runs on
 * close or at once.
 */
package ads;

import android.app.Activity;

import callbacks.AdCallback;

/**
 * Shows the interstitial after a recording stops, then continues with the callback.
 */
public final class AdHelper {
    public static void show(Activity activity, AdCallback callback) {
        AdManager.showAd(activity, callback);
    }
}
