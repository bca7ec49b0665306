// Stand-in for a camera library internal copied into app/preview; compile-only.
package app.preview;

import camera.ConfigBuilder;
import camera.MutableOptions;

public class PreviewBuilder extends ConfigBuilder {
    public MutableOptions mutableConfig;

    public PreviewBuilder(int kind) {
    }

    public PreviewBuilder(MutableOptions options, int kind) {
        this.mutableConfig = options;
    }
}
