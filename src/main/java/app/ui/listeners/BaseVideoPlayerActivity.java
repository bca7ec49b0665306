/*
 * Sets up the video player screen. It starts loading an interstitial ad for non-premium users,
 * reads the video URI and name from the launching Intent, and sizes the player view from the
 * video's rotation metadata. It then builds an ExoPlayer that starts playing at once. onCreate is
 * final and casts the activity to VideoPlayerActivity, so any other subclass throws
 * ClassCastException. It fills that subclass's player, playerView and backPressedCallback fields,
 * and onDestroy frees the ad.
 */
package app.ui.listeners;

import android.app.ProgressDialog;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.lanteria.background.video.recorder.camera.R;
import com.lanteria.background.video.recorder.camera.app.App;
import com.lanteria.background.video.recorder.camera.ui.VideoPlayerActivity;

public abstract class BaseVideoPlayerActivity extends AppCompatActivity {
    public static ProgressDialog progressDialog;
    public App app;
    /**
     * Created in onCreate and destroyed in onDestroy; its listener finishes this screen when the
     * ad is dismissed.
     */
    public InterstitialAd interstitialAd;

    @Override
    public final boolean onSupportNavigateUp() {

        onBackPressed();
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vid_player);

        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_int_id));


        App app = (App) getApplicationContext();
        this.app = app;

        // Premium users make no ad request, so interstitialAd exists but is never loaded.
        if (!(app.isPremium())) {
            if (!interstitialAd.isAdLoaded()) {
                InterstitialAdListener videoPlayerAdListener = new VideoPlayerAdListener(this);

                InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig()
                        .withAdListener(videoPlayerAdListener)
                        .build();
                interstitialAd.loadAd(loadAdConfig);
            }
        }

        // This cast is the precondition for everything below, which writes fields of the
        // VideoPlayerActivity subclass.
        VideoPlayerActivity activity = (VideoPlayerActivity) this;
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.player_status_bar));
        activity.playerView = activity.findViewById(R.id.player_view);
        String videoUri = activity.getIntent().getStringExtra("video_uri");
        // video_name is optional: when it is null, the title view keeps its layout text.
        String videoName = activity.getIntent().getStringExtra("video_name");

        // Rotation of the video in degrees, read from its metadata
        int rotation = 0;
        // Try-with-resources needs MediaMetadataRetriever to be AutoCloseable, which it is from
        // API 29. Older devices keep rotation 0 and get the full-screen layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
                retriever.setDataSource(activity, Uri.parse(videoUri));
                String rotationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                if (rotationText != null) {
                    // Non-numeric text throws NumberFormatException, which the catch below
                    // handles, leaving rotation at 0.
                    rotation = Integer.parseInt(rotationText);
                } else {
                    rotation = 0;
                }
            } catch (Exception e) {
                // Any failure, such as an unreadable URI or a bad rotation value, is logged, and
                // playback still goes ahead with rotation 0.
                e.printStackTrace();
                Log.e("VideoPlayer", "Error retrieving video orientation: " + e.getMessage());
            }
        }

        // Portrait videos keep their own height, others fill the screen
        ViewGroup.LayoutParams layoutParams = activity.playerView.getLayoutParams();
        // For example, 90 or 270 takes the else branch; 0, 180 and a failed read (0) fill both
        // dimensions.
        if (rotation != 90 && rotation != 270) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        activity.playerView.setLayoutParams(layoutParams);

        Uri uri = Uri.parse(videoUri);
        // The chained assignment keeps the player on the activity, so code outside onCreate can
        // reach it.
        ExoPlayer player = activity.player = new ExoPlayer.Builder(activity).build();
        activity.playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(uri));
        // prepare moves the player out of the idle state; play only marks it to start, so playback
        // begins once enough is buffered.
        player.prepare();
        player.play();

        if (((App) activity.getApplicationContext()).isPremium()) {
            activity.findViewById(R.id.player_ad_container).setVisibility(View.GONE);
        }
        TextView titleView = activity.findViewById(R.id.player_title);
        if (videoName != null) {
            titleView.setText(videoName);
        }
        // The back button reaches ClickDispatcher with kind 1, while the system back key reaches
        // BackPressHandler with kind 6.
        activity.findViewById(R.id.player_back).setOnClickListener(new ClickDispatcher(activity, 1));
        activity.backPressedCallback = new BackPressHandler(activity, 6);
        // Registering with the activity as lifecycle owner keeps the callback active only while
        // the activity is started, and removes it on destroy.
        activity.getOnBackPressedDispatcher().addCallback(activity, activity.backPressedCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }
}
