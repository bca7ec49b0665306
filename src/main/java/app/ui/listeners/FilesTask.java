/*
 * Runs as the continuation after a fallback ad on the files screen, resetting the shared
 * navigation counter to 0 so the next two taps navigate without an ad, then opening the main
 * screen for kind 0 or settings for any other kind.
 */
package app.ui.listeners;

import android.content.Intent;

import com.lanteria.background.video.recorder.camera.R;
import com.lanteria.background.video.recorder.camera.ui.MainActivity;
import com.lanteria.background.video.recorder.camera.ui.MyFilesActivity;
import com.lanteria.background.video.recorder.camera.ui.SettingsActivity;

public final class FilesTask implements Runnable {
    public final int kind;
    public final MyFilesActivity activity;

    public FilesTask(MyFilesActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MyFilesActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                MainActivity.navigationCount = 0;
                activity.openMainActivity();
                return;
            default:
                MainActivity.navigationCount = 0;
                Intent intent = new Intent(activity, SettingsActivity.class);
                // Settings is started before this activity finishes, and the transition is applied
                // after both.
                activity.startActivity(intent);
                activity.finish();
                activity.overridePendingTransition(R.anim.slide_in_up, R.anim.just_stay);
                return;
        }
    }
}
