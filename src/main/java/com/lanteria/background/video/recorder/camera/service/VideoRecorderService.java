/*
 * Runs one recording session at a time as a foreground service. startSession marks the session
 * active and posts the ongoing notification. It then either adds a floating SurfaceView and waits
 * for surfaceCreated, or records at once into an off-screen SurfaceTexture. startRecording reads
 * the settings, opens and unlocks the camera, configures MediaRecorder and broadcasts the start
 * time. stopRecording frees everything, broadcasts the stop and stops the service. The static
 * isRecording flag guards against double starts, and binding returns a RecorderBinder so a client
 * can call toggleRecording.
 */
package com.lanteria.background.video.recorder.camera.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import recorder.RecorderBinder;

/**
 * Foreground service that records video and sound with the framework Camera and MediaRecorder,
 * as the "settings" preferences say, into Movies/Background-Video-Recorder. While "preview" is on
 * the camera preview shows in a floating window; otherwise it goes to an off-screen texture so
 * the recording runs with no window at all.
 */
public class VideoRecorderService extends Service implements SurfaceHolder.Callback, MediaRecorder.OnInfoListener {
    private static final String TAG = "VideoRecorderService";
    /**
     * Used both to create the channel and to build the notification. The two must match, or on API
     * 26+ the notification has no valid channel.
     */
    private static final String CHANNEL_ID = "video_recorder";

    /** True from the start of a recording session until it stops. */
    public static boolean isRecording;

    private Camera camera;
    private MediaRecorder recorder;
    /**
     * Preview target used only when no window is shown; released in stopRecording.
     */
    private SurfaceTexture texture;
    /**
     * Non-null only while the floating window is attached to the WindowManager.
     */
    private SurfaceView previewView;
    /**
     * The current session's .mp4, kept so that a failed stop() can delete it.
     */
    private File outputFile;

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new RecorderBinder around this instance, and the client reaches the
        // service through its service field.
        return new RecorderBinder(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start while a session runs (a schedule firing during a recording) changes nothing.
        if (!isRecording) {
            startSession();
        }
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service, so
        // no session restarts on its own.
        return START_NOT_STICKY;
    }

    /** Stops the running session, or starts one when none runs. */
    public void toggleRecording() {
        if (isRecording) {
            stopRecording();
        } else {
            startSession();
        }
    }

    private void startSession() {
        // The flag is set first so that surfaceCreated and a second start see the session as
        // running. stopRecording clears it even when starting fails.
        isRecording = true;
        // startForeground must follow a startForegroundService call promptly.
        // STOP_FOREGROUND_REMOVE later removes notification 1.
        startForeground(1, buildNotification());
        // With preview on (true by default) but the window refused, the code falls through to the
        // texture path, so recording still happens without a preview.
        if (getSharedPreferences("settings", MODE_PRIVATE).getBoolean("preview", true) && showPreview()) {
            return; // recording starts once the preview surface exists (surfaceCreated)
        }
        // The camera needs a preview target before MediaRecorder can use it. This texture is such
        // a target, and nothing draws it on screen.
        texture = new SurfaceTexture(0);
        startRecording(null);
    }

    private android.app.Notification buildNotification() {
        // Channels exist only from API 26. Creating a channel whose id already exists does not
        // duplicate it, so this runs on every session.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Video recording", NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_menu_camera)
                .setContentTitle("Recording video")
                .setContentText("The camera is recording in the background")
                .setOngoing(true)
                .build();
    }

    /**
     * Adds the floating preview window: "video_preview_size" Small, Medium or Large is 120, 180 or
     * 240 dp wide, at 3:4. Returns false when the window cannot be added (no overlay permission).
     */
    private boolean showPreview() {
        String size = getSharedPreferences("settings", MODE_PRIVATE).getString("video_preview_size", "Small");
        // Any value other than Large or Medium falls back to Small's 120 dp.
        int widthDp = "Large".equals(size) ? 240 : "Medium".equals(size) ? 180 : 120;
        // dp to pixels: Medium on a screen with density 2.0 gives 360 px wide and 480 px tall (360
        // * 4 / 3).
        int width = Math.round(widthDp * getResources().getDisplayMetrics().density);
        // From API 26, overlays must use TYPE_APPLICATION_OVERLAY instead of the deprecated
        // TYPE_PHONE. Both need the display-over-other-apps permission.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // FLAG_NOT_FOCUSABLE keeps key input with whatever app is underneath the floating window.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, width * 4 / 3, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // Pinned to the top corner on the layout's end side, which is the right in left-to-right
        // locales.
        params.gravity = Gravity.TOP | Gravity.END;
        previewView = new SurfaceView(this);
        // The callback is registered before addView, so surfaceCreated, which starts the
        // recording, cannot be missed.
        previewView.getHolder().addCallback(this);
        try {
            getSystemService(WindowManager.class).addView(previewView, params);
            return true;
        } catch (RuntimeException e) {
            Log.e(TAG, "Preview window not shown, recording without it", e);
            // Cleared so that stopRecording does not try to remove a window that was never added.
            previewView = null;
            return false;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Starts at most once per session. A surface recreated after recording began, or one that
        // arrives after the session stopped, is ignored.
        if (isRecording && recorder == null) {
            startRecording(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {}

    /**
     * Opens the camera and starts the recorder. Sizes: 320p 480x320, 480p 720x480, 720p 1280x720,
     * 1080p 1920x1080, 2k 2560x1440 (landscape sensor sizes; the orientation hint turns them).
     */
    private void startRecording(SurfaceHolder holder) {
        SharedPreferences prefs = getSharedPreferences("settings", MODE_PRIVATE);
        // Any camera_facing value other than "Front" means the back camera.
        int facing = "Front".equals(prefs.getString("camera_facing", "Back"))
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        int[] size;
        switch (prefs.getString("video_quality", "480p")) {
            case "320p": size = new int[]{480, 320}; break;
            case "720p": size = new int[]{1280, 720}; break;
            case "1080p": size = new int[]{1920, 1080}; break;
            case "2k": size = new int[]{2560, 1440}; break;
            // A missing or unknown quality falls back to 480p, which is 720x480.
            default: size = new int[]{720, 480}; break;
        }
        String duration = prefs.getString("recording_duration", "5 minutes");
        // Unknown values mean 5 minutes. "Unlimited time" gives 0, which skips the duration limit
        // below.
        int maxMinutes = "10 minutes".equals(duration) ? 10 : "30 minutes".equals(duration) ? 30
                : "Unlimited time".equals(duration) ? 0 : 5;
        try {
            // The first camera with the wanted facing, else camera 0.
            int cameraId = -1, orientation = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            // Scans from the highest id down, so among matching cameras the lowest id wins.
            // Example: 0 back, 1 front, 2 back, wanting back: i=2 matches, then i=0 overwrites it.
            // Camera 0 is taken as fallback only if nothing matched before it.
            for (int i = Camera.getNumberOfCameras() - 1; i >= 0; i--) {
                Camera.getCameraInfo(i, info);
                if (info.facing == facing || (i == 0 && cameraId < 0)) {
                    cameraId = i;
                    orientation = info.orientation;
                }
            }
            // With no cameras the id stays -1 and camera 0 is opened. A failure there lands in the
            // catch below.
            camera = Camera.open(Math.max(cameraId, 0));
            if (holder != null) {
                camera.setPreviewDisplay(holder);
            } else {
                camera.setPreviewTexture(texture);
            }
            camera.startPreview();
            // The preview must be running before unlock(), and unlock() lets MediaRecorder take
            // the camera. stopRecording calls lock() again before releasing it.
            camera.unlock();
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "Background-Video-Recorder");
            // Creates the folder on first use and leaves an existing one as it is.
            dir.mkdirs();
            outputFile = new File(dir, new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US).format(new Date()) + ".mp4");
            // The Context constructor exists from API 31; the no-argument one is deprecated there.
            recorder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new MediaRecorder(this) : new MediaRecorder();
            recorder.setCamera(camera);
            // MediaRecorder needs this order: sources, then output format, then encoders, sizes
            // and file, then prepare(). Setting an encoder before the format throws
            // IllegalStateException.
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setVideoSize(size[0], size[1]);
            recorder.setVideoFrameRate(30);
            // Bit rate is pixels times 5: 720x480 gives 1,728,000 bit/s and 1920x1080 gives
            // 10,368,000. The largest, 2k, is 18,432,000, well inside int range.
            recorder.setVideoEncodingBitRate(size[0] * size[1] * 5);
            // Stored as rotation metadata in the MP4, so players turn the landscape frames by the
            // sensor's mounting angle.
            recorder.setOrientationHint(orientation);
            recorder.setOutputFile(outputFile.getAbsolutePath());
            if (holder != null) {
                recorder.setPreviewDisplay(holder.getSurface());
            }
            if (maxMinutes > 0) {
                // Minutes to milliseconds: 30 gives 1,800,000. When the limit is hit, onInfo stops
                // the session.
                recorder.setMaxDuration(maxMinutes * 60000);
                recorder.setOnInfoListener(this);
            }
            // Any recorder error ends the session the same way a user stop does.
            recorder.setOnErrorListener((mr, what, extra) -> stopRecording());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Recording could not start", e);
            // A failure at any step above still goes through stopRecording, which frees whatever
            // was already opened and clears isRecording.
            stopRecording();
            return;
        }
        // elapsedRealtime is the clock Chronometer uses as its base, so the screen's timer counts
        // from this moment. LocalBroadcastManager delivers only within this process.
        Intent started = new Intent("video_recording_action").putExtra("chronometer_base", SystemClock.elapsedRealtime());
        LocalBroadcastManager.getInstance(this).sendBroadcast(started);
    }

    @Override
    public void onInfo(MediaRecorder mr, int what, int extra) {
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
            stopRecording();
        }
    }

    /** Ends the session: frees recorder, camera and preview, leaves the foreground and tells the screen. */
    private void stopRecording() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // stop() fails when no frame was recorded; the file is then unusable
                Log.e(TAG, "Recording stopped without data", e);
                outputFile.delete();
            }
            recorder.release();
            recorder = null;
        }
        // Runs after the recorder is released, because the recorder was using the camera until
        // then.
        if (camera != null) {
            try {
                camera.lock();
                camera.stopPreview();
            } catch (RuntimeException e) {
                Log.e(TAG, "Camera did not stop cleanly", e);
            }
            camera.release();
            camera = null;
        }
        if (texture != null) {
            texture.release();
            texture = null;
        }
        if (previewView != null) {
            // Removes the overlay so no floating window outlives the session.
            getSystemService(WindowManager.class).removeView(previewView);
            previewView = null;
        }
        // STOP_FOREGROUND_REMOVE also takes the ongoing notification away.
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE);
        // Cleared before the broadcast, so receivers that read isRecording see the session as
        // ended.
        isRecording = false;
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("stop_chronometer_action"));
        // Ends the started service. A client still bound keeps it alive until it unbinds.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        // Even when the system destroys the service mid-session, the camera, recorder and window
        // are still released.
        if (isRecording) {
            stopRecording();
        }
        super.onDestroy();
    }
}
