/*
 * Receives bind callbacks for two services. For kind 0 it stores the VideoRecorderService from the
 * RecorderBinder on MainActivity and marks it bound. Otherwise it wraps the binder in a Messenger
 * on the l6.p_2 target. It then drains that target's queued items into a list and passes them,
 * with the target, to a new p6.Q_2 run through a7.w_2.i.
 */
package app.ui.listeners;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;
import android.util.Log;

import com.lanteria.background.video.recorder.camera.service.VideoRecorderService;
import com.lanteria.background.video.recorder.camera.ui.MainActivity;

import recorder.RecorderBinder;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * `kind` 0 means `target` is a MainActivity and the binder a RecorderBinder. Any other
 * value means `target` is an l6.p_2.
 */
public final class ServiceConnectionHandler implements ServiceConnection {
    public final Object target;
    public final int kind;

    public ServiceConnectionHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        switch (this.kind) {
            case 0:
                // The cast holds only for a bind in the same process; a binder from another
                // process arrives as a proxy and is not a RecorderBinder.
                VideoRecorderService service = ((RecorderBinder) iBinder).service;
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.recorderService = service;
                mainActivity.serviceBound = true;
                break;
            default:
                l6.p_2 sessionLifecycleClient = (l6.p_2) this.target;
                Log.d("SessionLifecycleClient", "Connected to SessionLifecycleService. Queue size " + ((LinkedBlockingDeque) sessionLifecycleClient.Z).size());
                sessionLifecycleClient.Y = new Messenger(iBinder);
                ArrayList arrayList = new ArrayList();
                ((LinkedBlockingDeque) sessionLifecycleClient.Z).drainTo(arrayList);
                a7.w_2.i(a7.w_2.a((I6.i) sessionLifecycleClient.X), new p6.Q_2(sessionLifecycleClient, arrayList, null));
                break;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        switch (this.kind) {
            case 0:
                ((MainActivity) this.target).serviceBound = false;
                break;
            default:
                Log.d("SessionLifecycleClient", "Disconnected from SessionLifecycleService");
                l6.p_2 sessionLifecycleClient = (l6.p_2) this.target;
                // Y stays null until the next onServiceConnected sets a new Messenger.
                sessionLifecycleClient.Y = null;
                break;
        }
    }
}
