package app.ui.listeners;

import android.app.ProgressDialog;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.lanteria.background.video.recorder.camera.R;
import com.lanteria.background.video.recorder.camera.app.App;
import com.lanteria.background.video.recorder.camera.ui.VideoPlayerActivity;

import h1.X_2;
import h1.c0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import v5.V_2;

/**
 * Player screen. It plays one video given by the "video_uri" extra, with its title taken from
 * "video_name".
 */
public abstract class BaseVideoPlayerActivity extends h.i {
    public static ProgressDialog progressDialog;
    public App app;
    public InterstitialAd interstitialAd;

    public BaseVideoPlayerActivity self;
    public BaseVideoPlayerActivity host;

    @Override
    public final boolean F() {

        // Delegates to onBackPressed and always reports the event as handled.
        onBackPressed();
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        final BaseVideoPlayerActivity self = this;
        this.self = self;
        this.host = self;
        new Handler();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vid_player);

        // The ad object is created even for premium users, so onDestroy always has one to destroy.
        interstitialAd = new InterstitialAd(host, getResources().getString(R.string.fb_int_id));


        App app = (App) getApplicationContext();
        this.app = app;

        // Only non-premium users load the interstitial.
        if (!(app.isPremium())) {
            if (!interstitialAd.isAdLoaded() && !interstitialAd.isAdLoaded()) {
                InterstitialAdListener videoPlayerAdListener = new VideoPlayerAdListener(this);

                InterstitialAd interstitialAd = this.interstitialAd;
                InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig()
                        .withAdListener(videoPlayerAdListener)
                        .build();
                interstitialAd.loadAd(loadAdConfig);
            }
        }

        // This class must be a VideoPlayerActivity. Every cast below throws ClassCastException
        // otherwise.
        VideoPlayerActivity activity = (VideoPlayerActivity) this;
        activity.getWindow().setStatusBarColor(s0.b_2.a(activity, 2131100472));
        activity.playerView = (PlayerView) activity.findViewById(2131362361);
        String videoUri = activity.getIntent().getStringExtra("video_uri");
        String videoName = activity.getIntent().getStringExtra("video_name");

        // Rotation of the video in degrees, read from its metadata
        int rotation = 0;
        // MediaMetadataRetriever can be closed with try-with-resources only from API 29. Below
        // that, rotation stays 0 and the video fills the screen.
        if (Build.VERSION.SDK_INT >= 29) {
            try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
                retriever.setDataSource(activity, Uri.parse(videoUri));
                String rotationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                if (rotationText != null) {
                    rotation = Integer.parseInt(rotationText);
                } else {
                    rotation = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("VideoPlayer", "Error retrieving video orientation: " + e.getMessage());
            }
        }

        // Portrait videos keep their own height, others fill the screen
        ViewGroup.LayoutParams layoutParams = activity.playerView.getLayoutParams();
        if (rotation != 90 && rotation != 270) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        activity.playerView.setLayoutParams(layoutParams);

        h1.m_2 playerBuilder = new h1.m_2(activity);
        d1.a_2.j(!playerBuilder.v);
        playerBuilder.v = true;
        h1.A_2 player = activity.player = new h1.A_2(playerBuilder);
        activity.playerView.setPlayer(player);

        // Builds the media item for the video and sets it as the player's only item
        Uri uri = Uri.parse(videoUri);
        a1.t_2 clippingBuilder = new a1.t_2();
        a1.w_2 drmBuilder = new a1.w_2();
        List streamKeys = Collections.emptyList();
        V_2 subtitles = V_2.i0;
        a1.y liveBuilder = new a1.y();
        a1.B_2 requestMetadata = a1.B_2.a;
        d1.a_2.j(drmBuilder.a == null || drmBuilder.e != null);
        a1.A_2 localConfiguration = uri != null
                ? new a1.A_2(uri, null, drmBuilder.e != null ? new a1.x_2(drmBuilder) : null, streamKeys, null, subtitles, null,
                -9223372036854775807L) : null;
        a1.D_2 mediaItem = new a1.D_2("", new a1.v_2(clippingBuilder), localConfiguration, new a1.z_2(liveBuilder), a1.G_2.H, requestMetadata);
        h1.A_2 playlistPlayer = activity.player;
        V_2 mediaItems = v5.C_2.B(mediaItem);
        // Builds one media source per item. Here there is exactly one, from v5.C_2.B(mediaItem).
        playlistPlayer.D0();
        ArrayList mediaSources = new ArrayList<>();
        for (int index = 0; index < mediaItems.h0; index++) {
            a1.D_2 item = (a1.D_2) mediaItems.get(index);
            mediaSources.add(playlistPlayer.v0.c(item));
        }
        playlistPlayer.D0();
        playlistPlayer.g0(playlistPlayer.n1);
        playlistPlayer.c0();
        playlistPlayer.M0++;
        ArrayList holders = playlistPlayer.t0;
        if (!holders.isEmpty()) {
            int size = holders.size();
            // Removing from the end means no remaining element shifts on each removal.
            for (int index = size - 1; index >= 0; index--) {
                holders.remove(index);
            }
            o1.V_2 oldShuffleOrder = playlistPlayer.Q0;
            int[] oldOrder = oldShuffleOrder.b;
            int[] newOrder = new int[oldOrder.length - size];
            int removed = 0;
            // Entries pointing at removed holders (0 to size-1) are dropped. Other non-negative
            // entries move down by size. For example, old order [2,0,3,1] with size 2 becomes
            // [0,1]. Negative entries are kept as they are.
            for (int index = 0; index < oldOrder.length; index++) {
                int entry = oldOrder[index];
                if (entry >= 0 && entry < size) {
                    removed++;
                } else {
                    int position = index - removed;
                    if (entry >= 0) {
                        entry -= size;
                    }
                    newOrder[position] = entry;
                }
            }
            playlistPlayer.Q0 = new o1.V_2(newOrder, new Random(oldShuffleOrder.a.nextLong()));
        }
        ArrayList sourceHolders = new ArrayList<>();
        for (int index = 0; index < mediaSources.size(); index++) {
            h1.V_2 holder = new h1.V_2((o1.a_2) mediaSources.get(index), playlistPlayer.u0);
            sourceHolders.add(holder);
            // New holders are inserted from index 0, after the old ones were all removed.
            holders.add(index, new h1.z_2(holder.b, holder.a));
        }
        playlistPlayer.Q0 = playlistPlayer.Q0.a(sourceHolders.size());
        c0_2 timeline = new c0_2(holders, playlistPlayer.Q0);
        boolean empty = timeline.q();
        int windowCount = timeline.d;
        if (!empty && -1 >= windowCount) {
            throw new Q4.b_2();
        }
        int firstWindow = timeline.a(playlistPlayer.L0);
        X_2 playbackInfo = playlistPlayer.m0(playlistPlayer.n1, timeline, playlistPlayer.n0(timeline, firstWindow, -9223372036854775807L));
        int fallbackCommand = 2;
        int state = playbackInfo.e;
        // With a valid first window and a state other than 1, state becomes 2 for a non-empty
        // timeline whose first window is below windowCount. Otherwise it becomes 4.
        if (firstWindow != -1 && state != 1) {
            if (!timeline.q() && firstWindow < windowCount) {
                state = 2;
            } else {
                state = 4;
            }
        }
        X_2 newPlaybackInfo = playbackInfo.g(state);
        long startPosition = d1.u_2.G(-9223372036854775807L);
        o1.V_2 shuffleOrder = playlistPlayer.Q0;
        playlistPlayer.p0.l0.a(17, new h1.D_2(sourceHolders, shuffleOrder, firstWindow, startPosition)).b();
        playlistPlayer.A0(newPlaybackInfo, 0, !playlistPlayer.n1.b.a.equals(newPlaybackInfo.b.a) && !playlistPlayer.n1.a.q(), 4, playlistPlayer.d0(newPlaybackInfo), -1, false);
        activity.player.p0();
        h1.A_2 playingPlayer = activity.player;
        playingPlayer.D0();
        int command = playingPlayer.G0.c(playingPlayer.i0(), true);
        playingPlayer.z0(command, command != -1 ? 1 : fallbackCommand, true);

        // Premium users never see this view.
        if (((App) activity.getApplicationContext()).isPremium()) {
            activity.findViewById(2131361875).setVisibility(View.GONE);
        }
        TextView titleView = (TextView) activity.findViewById(2131362558);
        // A null "video_name" leaves the title from the layout.
        if (videoName != null) {
            titleView.setText(videoName);
        }
        activity.findViewById(2131362559).setOnClickListener(new ActivityClickListener(activity, 1));
        // The callback is kept in a field so the same instance stays registered for back presses.
        activity.backPressedCallback = new ActivityBackPressedCallback(activity, 6);
        activity.l().b(activity, activity.backPressedCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


        // interstitialAd is null if onCreate did not get as far as creating it.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }
}
