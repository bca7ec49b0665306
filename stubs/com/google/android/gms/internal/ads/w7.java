// Stand-in for the Google Mobile Ads native-ad-loaded listener wrapper.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public class w7 {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public w7(NativeAd.OnNativeAdLoadedListener listener, int kind) {
        this.listener = listener;
    }
}
