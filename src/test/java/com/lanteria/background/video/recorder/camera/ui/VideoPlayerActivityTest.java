/*
 * Robolectric tests of the video player screen. Each screen is built from an intent that carries
 * the clip's uri and name, and the main looper is drained before any check. The tests check that
 * the back button and system back close the screen, that the is_premium flag and the clip's
 * rotation metadata set the ad area and player height, and that pause and stop act on the player.
 */
package com.lanteria.background.video.recorder.camera.ui;

import static android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.lanteria.background.video.recorder.camera.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import ads.AdManager;
import ads.PrimaryAd;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Uri uri = Uri.parse("file:///sdcard/Movies/Background-Video-Recorder/clip.mp4");

    /**
     * These ad fields are static, so a ready ad could carry over from one test into the next;
     * clearing them sends every back press down the no-ad path.
     */
    @Before
    public void reset() {
        AdManager.loadedAd = null;
        AdManager.isAdReady = AdManager.adAvailable = PrimaryAd.ready = false;
    }

    /**
     * setup() runs create, start and resume; idling the main looper then runs whatever the
     * activity posted, so each test sees the settled screen.
     */
    private ActivityController<VideoPlayerActivity> player() {
        Intent intent = new Intent(context, VideoPlayerActivity.class)
                .putExtra("video_uri", uri.toString()).putExtra("video_name", "clip.mp4");
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void backButtonAndSystemBackFinishAfterTheAdCheckFindsNoAd() {
        // commit() writes synchronously, so the activity already reads the free-user flag when it
        // is created.
        context.getSharedPreferences("settings", 0).edit().putBoolean("is_premium", false).commit();
        VideoPlayerActivity activity = player().get();
        activity.findViewById(R.id.player_back).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(R.anim.activity_close_enter, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());

        activity = player().get();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void premiumHidesTheAdAndPortraitVideoKeepsItsHeight() {
        // A rotation of 90 makes the clip portrait, so the player keeps WRAP_CONTENT height; with
        // no rotation entry it fills its parent instead.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(context, uri), METADATA_KEY_VIDEO_ROTATION, "90");
        VideoPlayerActivity activity = player().get();
        // is_premium is not written before this screen opens, so the test expects an unset flag to
        // hide the ad area.
        assertEquals(View.GONE, activity.findViewById(R.id.player_ad_container).getVisibility());
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, activity.playerView.getLayoutParams().height);
        activity.onSupportNavigateUp();
        assertTrue(activity.isFinishing());

        context.getSharedPreferences("settings", 0).edit().putBoolean("is_premium", false).commit();
        // Clearing the shadow's metadata leaves the next screen's clip with no rotation value.
        ShadowMediaMetadataRetriever.reset();
        activity = player().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.player_ad_container).getVisibility());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, activity.playerView.getLayoutParams().height);
    }

    @Test
    public void pauseStopsPlayingAndStopReleasesThePlayer() {
        ActivityController<VideoPlayerActivity> controller = player();
        VideoPlayerActivity activity = controller.get();
        assertTrue(activity.player.getPlayWhenReady());
        controller.pause();
        assertFalse(activity.player.getPlayWhenReady());
        // Releasing the player on stop shows up as the field turning null; destroy then ends the
        // lifecycle.
        controller.stop();
        assertNull(activity.player);
        controller.destroy();
    }
}
