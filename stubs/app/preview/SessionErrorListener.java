// Stand-in for a camera library internal copied into app/preview; compile-only.
package app.preview;

import camera.PreviewConfig;
import camera.StreamSpec;

public class SessionErrorListener {
    public SessionErrorListener(PreviewUseCase useCase, String cameraId, PreviewConfig config, StreamSpec streamSpec, int kind) {
    }
}
