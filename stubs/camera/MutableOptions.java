// Stand-in for a camera library internal copied into app/preview; compile-only.
package camera;

public class MutableOptions implements MutableConfig {
    public static MutableOptions from(Config config) {
        throw new UnsupportedOperationException();
    }

    public void insert(Object option, Object value) {
    }
}
