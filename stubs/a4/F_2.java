// Stand-in for the Google Mobile Ads ad-loader builder and loader interface; a load reports no fill.
package a4;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.K6_2;
import com.google.android.gms.internal.ads.w7;

public class F_2 {
    public AdListener listener;

    /** Adds the native-ad listener; no native ad is ever loaded for it. */
    public void O3(w7 nativeListener) throws RemoteException {
    }

    /** Sets the native ad options. */
    public void G1(K6_2 options) throws RemoteException {
    }

    /** Loads the request: nothing can be loaded, so the ad listener hears "No fill." on the main looper. */
    public void m1(Y0_2 request) throws RemoteException {
        final AdListener adListener = this.listener;
        if (adListener != null) {
            new Handler(Looper.getMainLooper()).post(() -> adListener.onAdFailedToLoad(new LoadAdError(3, "No fill.")));
        }
    }
}
