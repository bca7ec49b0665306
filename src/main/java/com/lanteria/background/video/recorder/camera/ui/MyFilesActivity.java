/*
 * Lists the .mp4 files in the Background-Video-Recorder folder under the shared Movies directory.
 * Each file's name, size and duration become a VideoItem row in a vertical RecyclerView with a
 * VideoAdapter. onCreate picks how to load. From Android 13 the scoped loader runs at once. Below
 * that, READ_EXTERNAL_STORAGE is checked and, if missing, requested with code 100, so
 * onRequestPermissionsResult does the load later. Both loaders append to the items list and then
 * notify the adapter. An empty list shows the noData view in place of the list. Non-premium users
 * get an ad load on each resume.
 */
package com.lanteria.background.video.recorder.camera.ui;

import app.ui.listeners.BackPressHandler;
import app.ui.listeners.FilesClickListener;

import utils.WindowHelper;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanteria.background.video.recorder.camera.R;
import com.lanteria.background.video.recorder.camera.app.App;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import adapters.VideoAdapter;

import ads.AdsLoader;

import helpers.ActivityHelper;

import models.VideoItem;

public class MyFilesActivity extends AppCompatActivity {
    public RecyclerView list;
    public VideoAdapter adapter;
    /**
     * Created in onCreate and passed to the VideoAdapter. The loaders append to this list and then
     * call notifyDataSetChanged on the adapter.
     */
    public ArrayList<VideoItem> items;
    public ImageView backIcon, backImage, shareImage;
    public App app;

    /**
     * finish() takes this screen off the back stack. overridePendingTransition, called right
     * after, sets the open_two and close_two animations for this transition.
     */
    public final void openMainActivity() {
        startActivity(new Intent(MyFilesActivity.this, MainActivity.class));
        finish();
        overridePendingTransition(R.anim.open_two, R.anim.close_two);
    }

    /**
     * Scans only the folder itself, not subfolders. A missing folder shows a "Directory not found"
     * toast and leaves the list unchanged. If listFiles returns null, nothing is added and the
     * adapter is not notified.
     */
    public final void loadVideosScoped() throws IOException {
        File videosDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "Background-Video-Recorder");
        if (videosDir.exists() && videosDir.isDirectory()) {
            File[] videoFiles = videosDir.listFiles();
            if (videoFiles != null) {
                for (File videoFile : videoFiles) {
                    // endsWith is case-sensitive, so a file ending in ".MP4" is skipped, as are
                    // directories.
                    if (videoFile.isFile() && videoFile.getName().endsWith(".mp4")) {
                        String name = videoFile.getName();
                        // The size is stored in bytes as a decimal string, so 1048576 becomes
                        // "1048576".
                        long size = videoFile.length();
                        String duration = "";
                        long durationInMillis = 0L;
                        // try-with-resources closes the retriever. MediaMetadataRetriever is
                        // AutoCloseable only from Android 10, which matches where this variant is
                        // called. A file it cannot read, such as an unfinished recording, is
                        // listed without a duration.
                        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
                            retriever.setDataSource(videoFile.getAbsolutePath());
                            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        } catch (RuntimeException e) {
                            duration = null;
                        }
                        // A null duration from a failed read, or missing metadata, leaves 0 ms,
                        // which formats as "00:00:00".
                        if (duration != null) {
                            durationInMillis = Long.parseLong(duration);
                        }
                        // For 3,725,000 ms this gives hours 1, minutes 62 % 60 = 2 and seconds
                        // 3725 % 60 = 5, so "01:02:05". Hours wrap at 24, so 25 hours shows as
                        // "01".
                        String formattedDuration = String.format(Locale.getDefault(), "%02d:%02d:%02d", (durationInMillis / 3600000) % 24, (durationInMillis / 60000) % 60, (durationInMillis / 1000) % 60);
                        Uri uri = Uri.fromFile(videoFile);
                        VideoItem newItem = new VideoItem(name, formattedDuration, String.valueOf(size), uri);
                        items.add(newItem);
                    }
                }
                // Called once after the loop whenever listFiles returned an array, even if no file
                // matched.
                adapter.notifyDataSetChanged();
            }
        } else {
            Toast.makeText(this, "Directory not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Does the same scan and builds the same rows as loadVideosScoped. The difference is that it
     * frees the retriever with release() in a finally block rather than try-with-resources.
     * onCreate and onRequestPermissionsResult use it below Android 10.
     */
    public final void loadVideosLegacy() throws IOException {
        File videosDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "Background-Video-Recorder");
        if (videosDir.exists() && videosDir.isDirectory()) {
            File[] videoFiles = videosDir.listFiles();
            if (videoFiles != null) {
                for (File videoFile : videoFiles) {
                    if (videoFile.isFile() && videoFile.getName().endsWith(".mp4")) {
                        String name = videoFile.getName();
                        long size = videoFile.length();
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        String duration = null;
                        try {
                            retriever.setDataSource(videoFile.getAbsolutePath());
                            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        } catch (RuntimeException e) {
                            // Unreadable file: listed without a duration, as in loadVideosScoped.
                        } finally {
                            // finally runs whether setDataSource succeeded or threw, so the
                            // retriever is released for every file.
                            retriever.release();
                        }

                        long durationInMillis = 0;
                        if (duration != null) {
                            durationInMillis = Long.parseLong(duration);
                        }

                        // Computes the same values as loadVideosScoped. 1000 * 60 * 60 is the int
                        // 3,600,000, which is widened to long in the division.
                        String formattedDuration = String.format(Locale.getDefault(), "%02d:%02d:%02d", (durationInMillis / (1000 * 60 * 60)) % 24, (durationInMillis / (1000 * 60)) % 60, (durationInMillis / 1000) % 60);

                        Uri uri = Uri.fromFile(videoFile);

                        VideoItem newItem = new VideoItem(name, formattedDuration, String.valueOf(size), uri);
                        items.add(newItem);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        } else {
            Toast.makeText(this, "Directory not found", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_files);
        WindowHelper.applyEdgeToEdge(this);
        backIcon = findViewById(R.id.backIcon);
        backImage = findViewById(R.id.backImage);
        shareImage = findViewById(R.id.shareImage);
        backIcon.setColorFilter(Color.WHITE);
        list = findViewById(R.id.list);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        list.setLayoutManager(llm);
        items = new ArrayList<>();
        // The adapter is created before any loader runs, so notifyDataSetChanged always has a
        // target.
        adapter = new VideoAdapter(items, this);
        list.setAdapter(adapter);
        findViewById(R.id.menuBtn).setOnClickListener(new FilesClickListener(this, 0));

        app = ((App) getApplicationContext());
        // Premium users do not see the shareBtn view.
        if (app.isPremium()) {
            findViewById(R.id.shareBtn).setVisibility(View.GONE);
        }
        // From Android 13 the folder is read without a runtime permission check here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            try {
                loadVideosScoped();
            } catch (IOException e) {
                // An IOException is rethrown as an unchecked RuntimeException.
                throw new RuntimeException(e);
            }
        } else {
            if (PermissionChecker.checkSelfPermission(MyFilesActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Request code 100 is the one onRequestPermissionsResult checks. Until the result
                // arrives, items stays empty.
                ActivityCompat.requestPermissions(MyFilesActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
            } else {
                try {
                    // Android 10 to 12 use the try-with-resources loader, and earlier versions use
                    // the release() loader.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        loadVideosScoped();
                    } else {
                        loadVideosLegacy();
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        // Runs right after a synchronous load. While permission is still pending, items is empty,
        // so noData shows until the grant handler swaps the views.
        if (items.isEmpty()) {
            findViewById(R.id.noData).setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
        } else {
            findViewById(R.id.noData).setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
        }

        backImage.setOnClickListener(new FilesClickListener(this, 1));

        shareImage.setOnClickListener(new FilesClickListener(this, 2));

        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 2));
    }

    /**
     * grantResults can be empty if the permission dialog was interrupted, which the length check
     * below covers.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        loadVideosScoped();
                    } else {
                        loadVideosLegacy();
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                // Switches to the list only when files were found. Otherwise the noData view that
                // onCreate showed stays visible.
                if (!items.isEmpty()) {
                    findViewById(R.id.noData).setVisibility(View.GONE);
                    list.setVisibility(View.VISIBLE);
                }
            } else {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Premium users skip the ad load and the ActivityHelper refresh on resume.
        if (!app.isPremium()) {
            AdsLoader.load();
            ActivityHelper.refresh(this);
        }
    }
}
