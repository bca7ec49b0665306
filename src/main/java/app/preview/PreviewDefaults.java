/*
 * Builds the default preview configuration once at class load. It holds a size selector over the
 * default and fallback strategies, surface priority 2, target aspect ratio 0 and capture type
 * PREVIEW. These are then wrapped into a PreviewConfig through OptionsBundle.from.
 */
package app.preview;

import camera.CaptureType;
import camera.MutableOptions;
import camera.OptionsBundle;
import camera.OutputOptions;
import camera.PreviewConfig;
import camera.UseCaseConfig;
import selection.SizeSelector;
import selection.SizeStrategy;

public final class PreviewDefaults {
    public static final PreviewConfig defaultConfig;

    static {
        SizeStrategy strategy = SizeStrategy.DEFAULT;
        SizeSelector selector = new SizeSelector(strategy, SizeStrategy.FALLBACK, 0);
        PreviewBuilder builder = new PreviewBuilder(1);
        MutableOptions options = builder.mutableConfig;
        options.insert(UseCaseConfig.SURFACE_PRIORITY, 2);
        options.insert(OutputOptions.TARGET_ASPECT_RATIO, 0);
        options.insert(OutputOptions.RESOLUTION_SELECTOR, selector);
        options.insert(UseCaseConfig.CAPTURE_TYPE, CaptureType.PREVIEW);
        defaultConfig = new PreviewConfig(OptionsBundle.from(options));
    }
}
