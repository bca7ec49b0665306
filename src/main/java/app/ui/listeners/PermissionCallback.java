/*
 * Shows toast feedback on MainActivity for two permission paths. A boolean activity result reports
 * whether permission was granted or denied, and a Dexter request error shows a fixed error
 * message.
 */
package app.ui.listeners;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.lanteria.background.video.recorder.camera.ui.MainActivity;

/**
 * One handler for a boolean permission result and for Dexter request errors. The kind is read
 * only in onError.
 */
public final class PermissionCallback implements ActivityResultCallback, PermissionRequestErrorListener {
    public final int kind;
    public final MainActivity activity;

    public PermissionCallback(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public void onActivityResult(Object o) {
        // The result must be a Boolean. A null value throws NullPointerException when unboxed by
        // the negation below, and any other type throws ClassCastException.
        Boolean aBoolean = (Boolean) o;
        MainActivity activity = this.activity;
        if (!aBoolean) {
            Toast.makeText(activity, "You denied Notification permission", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Notification permission granted", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(DexterError dexterError) {
        MainActivity activity = this.activity;
        String error = "Error occurred! ";
        // Both branches show the same toast on the application context, so the text shown does not
        // depend on kind.
        switch (this.kind) {
            case 1: {
                Toast.makeText(activity.getApplicationContext(), error, Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                Toast.makeText(activity.getApplicationContext(), error, Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
