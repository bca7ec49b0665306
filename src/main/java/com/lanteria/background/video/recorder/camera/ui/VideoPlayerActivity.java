/*
 * Plays a video with an ExoPlayer and decides how to close the screen around interstitial ads.
 * showInterstitialThenFinish tries the shared AdManager ad first. Next, for users who are not
 * premium, it tries the inherited interstitial, which it shows after a 700 ms progress dialog or
 * starts loading before finishing. The player is paused in onPause and released in onStop, or in
 * onDestroy if onStop did not already release it.
 */
package com.lanteria.background.video.recorder.camera.ui;

import ads.AdManager;

import callbacks.AdCallback;

import app.preview.DispatchRunnable;

import app.ui.listeners.BackPressHandler;
import app.ui.listeners.BaseVideoPlayerActivity;
import app.ui.listeners.VideoPlayerAdListener;

import android.app.ProgressDialog;
import android.os.Handler;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.lanteria.background.video.recorder.camera.R;

/**
 * Video playback screen that tries to show an interstitial before closing. app, interstitialAd
 * and progressDialog come from BaseVideoPlayerActivity.
 */
public class VideoPlayerActivity extends BaseVideoPlayerActivity {

    // Objects
    public ExoPlayer player;
    /**
     * Detached from the player in onDestroy before release.
     */
    public PlayerView playerView;
    public BackPressHandler backPressedCallback;

    /**
     * When AdManager has an ad, showing it is handed to AdCallback with selector 3 and nothing
     * finishes here. Premium users finish at once. A loaded, still-valid interstitial gets a
     * non-cancelable progress dialog and a DispatchRunnable with selector 2 after 700 ms.
     */
    public final void showInterstitialThenFinish() {
        if (AdManager.adAvailable) {
            AdManager.showAd(VideoPlayerActivity.this, new AdCallback(this, 3));
        } else {
            if(!app.isPremium()){
                if (interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
                    try {
                        progressDialog = new ProgressDialog(this);
                        progressDialog.setMessage("Ad is Loading....");
                        progressDialog.setCancelable(false);
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.show();
                        new Handler().postDelayed(new DispatchRunnable(this, 2), 700);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A loaded ad that is invalidated is not reloaded; the activity finishes
                    // either way.
                    if (!interstitialAd.isAdLoaded()) {
                        VideoPlayerAdListener adListener =
                                new VideoPlayerAdListener(this);
                        interstitialAd.loadAd(
                                interstitialAd.buildLoadAdConfig()
                                        .withAdListener(adListener)
                                        .build());
                    }
                    finish();
                    overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
                }
            } else {
                finish();
                overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Null once onStop has released the player.
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Asks AdManager to load on every resume so an ad may be ready when the user leaves.
        AdManager.loadAd();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Clearing the field right after release() keeps release() from running twice. onDestroy
        // finds player null whenever onStop ran first.
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Detaches the view before release so it no longer holds the released player.
            playerView.setPlayer(null);
            player.release();
            player = null;
        }
    }
}
