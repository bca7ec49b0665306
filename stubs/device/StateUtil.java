// Stand-in for a camera library internal copied into app/preview; compile-only.
package device;

public class StateUtil {
    public static int ordinal(int state) {
        throw new UnsupportedOperationException();
    }
}
