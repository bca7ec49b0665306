// Stand-in for a camera library internal copied into app/preview; compile-only.
package camera;

public class OutputOptions {
    public static Object TARGET_ASPECT_RATIO;
    public static Object RESOLUTION_SELECTOR;
}
