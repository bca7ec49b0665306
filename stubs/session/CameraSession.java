// Stand-in for a library internal copied into app/ui/listeners/ClickDispatcher; compile-only.
package session;

import capture.CaptureParameters;

public interface CameraSession {
    CaptureParameters getCaptureParameters();

    void setCaptureParameters(CaptureParameters parameters);
}
