// Stand-in for a camera library internal copied into app/preview; compile-only.
package camera;

public class UseCaseConfig extends Config {
    public static Object SURFACE_PRIORITY;
    public static Object CAPTURE_TYPE;

    public CaptureType getCaptureType() {
        throw new UnsupportedOperationException();
    }
}
