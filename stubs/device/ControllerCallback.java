// Stand-in for a camera library internal copied into app/preview; compile-only.
package device;

public class ControllerCallback {
    public CameraController controller;
}
