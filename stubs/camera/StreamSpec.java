// Stand-in for a camera library internal copied into app/preview; compile-only.
package camera;

import spec.StreamSpecBuilder;

import android.util.Size;

public class StreamSpec {
    public Size resolution;
    public Object expectedFrameRate;
    public Config implementationOptions;
    public Object dynamicRange;

    public StreamSpecBuilder toBuilder() {
        throw new UnsupportedOperationException();
    }
}
