// Stand-in for a camera library internal copied into app/preview; compile-only.
package camera;

public class OptionsBundle {
    public static OptionsBundle from(MutableOptions options) {
        throw new UnsupportedOperationException();
    }
}
