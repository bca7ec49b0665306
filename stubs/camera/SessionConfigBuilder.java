// Stand-in for a camera library internal copied into app/preview; compile-only.
package camera;

import android.util.Size;

import java.util.ArrayList;
import java.util.List;

public class SessionConfigBuilder {
    public CaptureConfigBuilder captureConfig;
    public final List<Object> errorListeners = new ArrayList<>();

    public static SessionConfigBuilder create(PreviewConfig config, Size resolution) {
        throw new UnsupportedOperationException();
    }

    public void addSurface(DeferrableSurface surface, Object dynamicRange) {
    }

    public Object build() {
        throw new UnsupportedOperationException();
    }
}
