// Stand-in for a camera library internal copied into app/preview; compile-only.
package camera;

public class CaptureConfigBuilder {
    public MutableOptions options;

    public void addOptions(Config config) {
    }
}
