// Stand-in for a camera library internal copied into app/preview; compile-only.
package spec;

import camera.Config;
import camera.StreamSpec;

public class StreamSpecBuilder {
    public Config implementationOptions;

    public StreamSpec build() {
        throw new UnsupportedOperationException();
    }
}
