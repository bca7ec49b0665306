// Stand-in for a camera library internal copied into app/preview; compile-only.
package camera;

public class CaptureOptions {
    public static Object EXPECTED_FRAME_RATE;
}
