/*
 * Receiver that starts VideoRecorderService as a foreground service for any intent it gets; the
 * intent's action and extras are not read.
 */
package com.lanteria.background.video.recorder.camera.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.lanteria.background.video.recorder.camera.service.VideoRecorderService;

/** Target of the scheduled-recording alarm: starts the recording service in the foreground. */
public class ScheduleRecordingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // onStartCommand ignores a start while a session runs, so repeated alarms do not stack
        // recordings.
        ContextCompat.startForegroundService(context, new Intent(context, VideoRecorderService.class));
    }
}
