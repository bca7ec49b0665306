// Stand-in for a camera library internal copied into app/preview; compile-only.
package device;

public class CameraController {
    public int state;

    public void openCameraDevice(boolean fromRetry) {
    }

    public void finishClose() {
    }
}
