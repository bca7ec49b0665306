// Stand-in for Google Mobile Ads AppOpenAd.AppOpenAdLoadCallback: the result of an app-open ad load.
package com.google.android.gms.ads.appopen;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.n4_2;

public abstract class AppOpenAdLoadCallback {
    public void onAdLoaded(n4_2 ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
