/*
 * Re-exports the generated styleable array so attribute reads can index it by position.
 */
package styleables;

import com.lanteria.background.video.recorder.camera.R;

/**
 * CustomNativeAd's attributes; index 0 is adLayoutType (1 to 4).
 */
public final class NativeAdAttrs {
    public static final int[] ATTRS = R.styleable.NativeAdAttrs;
}
