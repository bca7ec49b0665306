// Stand-in for a camera library internal copied into app/preview; compile-only.
package processing;

import app.preview.SurfaceRequest;
import camera.CameraHandle;
import camera.StreamSpec;

import android.graphics.Matrix;
import android.graphics.Rect;

public class StreamEdge {
    public boolean closed;

    public StreamEdge(int targets, int format, StreamSpec streamSpec, Matrix sensorToBuffer, boolean hasTransform, Rect cropRect, int rotation, int targetRotation, boolean mirroring) {
    }

    public void disconnect() {
    }

    public void addInvalidatedListener(Runnable listener) {
    }

    /**
     * This stub throws; the camera library's edge returns a new SurfaceRequest.
     */
    public SurfaceRequest createSurfaceRequest(CameraHandle camera) {
        throw new UnsupportedOperationException();
    }

    public void updateTransformation(int rotation, int targetRotation) {
    }
}
