/*
 * Handles only a failed native ad load: it logs the error and stops the shimmer animation; every
 * other event keeps the base AdListener behaviour.
 */
package adhelpers;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.lanteria.background.video.recorder.camera.ads.admob.CustomNativeAd;

/**
 * CustomNativeAd's ad listener: when no native ad comes, the shimmer stops and stays as the
 * placeholder.
 */
public final class NativeAdLoadedListener extends AdListener {
    public final CustomNativeAd nativeAd;

    public NativeAdLoadedListener(CustomNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.d("CustomNativeAd", "Native ad failed to load: " + error.getMessage());
        // shimmerContainer must already be set on the CustomNativeAd when the failure arrives.
        this.nativeAd.shimmerContainer.stopShimmer();
    }
}
