// Stand-in for a camera library internal copied into app/preview; compile-only.
package camera;

public class Config {
    public static Config merge(Config config, Config defaults) {
        throw new UnsupportedOperationException();
    }
}
