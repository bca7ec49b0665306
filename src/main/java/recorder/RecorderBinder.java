/*
 * Binder that VideoRecorderService.onBind returns. A client reads its service field to call the
 * service directly, which works only inside the same process, since the object itself is handed
 * over.
 */
package recorder;

import android.os.Binder;

import com.lanteria.background.video.recorder.camera.service.VideoRecorderService;

/** Binder that hands the bound VideoRecorderService to its client in this process. */
public class RecorderBinder extends Binder {
    public final VideoRecorderService service;

    public RecorderBinder(VideoRecorderService service) {
        this.service = service;
    }
}
