/*
 * Listens to the interstitial ad created in BaseVideoPlayerActivity.onCreate. Load, click, error
 * and impression events are only logged. Dismissal is the one event with an effect: it finishes
 * the player screen with a slide animation.
 */
package app.ui.listeners;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.lanteria.background.video.recorder.camera.R;
import com.lanteria.background.video.recorder.camera.ui.VideoPlayerActivity;

public final class VideoPlayerAdListener implements InterstitialAdListener {

    public final BaseVideoPlayerActivity videoPlayer;

    public VideoPlayerAdListener(BaseVideoPlayerActivity videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("facebook", "Interstitial ad clicked!");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("facebook", "Interstitial ad is loaded and ready to be displayed!");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A load failure is only logged, so the player keeps running with no ad.
        Log.e("facebook", "Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The cast requires the activity to be a VideoPlayerActivity, the same requirement
        // onCreate imposes.
        BaseVideoPlayerActivity videoPlayer = this.videoPlayer;
        ((VideoPlayerActivity) videoPlayer).finish();
        ((VideoPlayerActivity) videoPlayer).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("facebook", "Interstitial ad impression logged!");
    }
}
