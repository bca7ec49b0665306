/*
 * Native-ad callback that, for kind 23, stops and hides the shimmer on the CustomNativeAd held as
 * target; other kinds return without doing anything.
 */
package listeners;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.lanteria.background.video.recorder.camera.ads.admob.CustomNativeAd;

/**
 * Loaded-ad listener of CustomNativeAd (kind 23, the only one used): a native ad that arrives
 * replaces the shimmer placeholder.
 */
public final class NativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final int kind;
    public final Object target;
    public final Context context;

    public NativeAdListener(Object target, int kind, Context context) {
        this.kind = kind;
        this.target = target;
        this.context = context;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        switch (this.kind) {
            case 23:
                // For kind 23 the target must be a CustomNativeAd, or the cast throws
                // ClassCastException.
                CustomNativeAd view = (CustomNativeAd) this.target;
                // stopShimmer ends the animation and hideShimmer stops drawing the shimmer, so the
                // placeholder goes still.
                view.shimmerContainer.stopShimmer();
                view.shimmerContainer.hideShimmer();
                return;
            default:
                return;
        }
    }
}
