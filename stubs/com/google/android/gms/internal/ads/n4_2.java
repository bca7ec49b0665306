// Stand-in for Google Mobile Ads AppOpenAd: nothing can be loaded, so a load reports no fill and no ad exists.
package com.google.android.gms.internal.ads;

import U3.d_2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAdLoadCallback;

public class n4_2 {
    public final Content b = new Content();

    public static class Content {
        public FullScreenContentCallback X;
    }

    private n4_2() {
    }

    /** AppOpenAd.load: the callback hears "No fill." on the main looper. */
    public static void a(Context context, String adUnitId, d_2 request, final AppOpenAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new LoadAdError(3, "No fill.")));
    }

    /** show: nothing is ever shown. */
    public void b(Activity activity) {
        if (this.b.X != null) {
            this.b.X.onAdFailedToShowFullScreenContent(new AdError(3, "The ad is not ready."));
        }
    }
}
