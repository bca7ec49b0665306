/*
 * Drives a camera preview output. It builds a stream edge and surface request for an attached
 * stream spec, hands the request to a registered surface provider on an executor, and assembles
 * the session configuration. attachStreamSpec and setSurfaceProvider both rebuild through
 * createPipeline, and createPipeline calls release first, so this class holds one edge at a time.
 * Rotation, mirroring and crop are recomputed when the viewport crop changes.
 */
package app.preview;

import camera.CameraDetails;
import camera.CameraHandle;
import camera.CaptureConfigBuilder;
import camera.CaptureOptions;
import camera.Config;
import camera.ConfigBuilder;
import camera.ConfigFactory;
import camera.DeferrableSurface;
import camera.InputOptions;
import camera.MutableConfig;
import camera.MutableOptions;
import camera.OptionsBundle;
import camera.PreviewConfig;
import camera.SessionConfigBuilder;
import camera.StreamSpec;
import camera.UseCaseConfig;
import executors.MainExecutors;
import processing.StreamEdge;
import scheduler.MainThreadExecutor;
import spec.StreamSpecBuilder;
import support.Utils;
import threads.Threads;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class PreviewUseCase extends UseCase {
    /**
     * Main-thread executor taken once at class load; setSurfaceProvider installs it as the
     * callback executor.
     */
    public static final MainThreadExecutor executor;
    public static final PreviewDefaults defaults = new PreviewDefaults();

    static {
        executor = MainExecutors.mainThreadExecutor();
    }

    /**
     * Set only in setSurfaceProvider, so createPipeline uses it only after a non-null provider has
     * been registered.
     */
    public Executor callbackExecutor;
    public SurfaceRequest currentRequest;
    public RequestSurface deferrableSurface;
    public StreamEdge request;
    public SessionConfigBuilder sessionBuilder;
    public SurfaceProviderCallback surfaceProvider;

    public PreviewUseCase(UseCaseConfig userConfig) {
        super(userConfig);
    }

    /**
     * Closes the deferrable surface, then disconnects and closes the stream edge, nulling each so
     * a second call does nothing. It must run on the main thread whenever an edge exists.
     */
    public final void release() {
        DeferrableSurface surface = this.deferrableSurface;
        if (surface != null) {
            surface.close();
            this.deferrableSurface = null;
        }
        StreamEdge edge = this.request;
        if (edge != null) {
            Threads.checkMainThread();
            edge.disconnect();
            edge.closed = true;
            this.request = null;
        }
        this.currentRequest = null;
    }

    public final SessionConfigBuilder createPipeline(String cameraId, PreviewConfig config, StreamSpec streamSpec) {
        Rect rect;
        Threads.checkMainThread();
        CameraHandle camera = getCamera();
        Objects.requireNonNull(camera);
        // Tears down any previous edge and surface first; the check below then confirms request is
        // null before a new edge is built.
        release();
        boolean edgeCleared = false;
        if (this.request == null) {
            edgeCleared = true;
        }
        Utils.check(null, edgeCleared);
        Matrix matrix = this.sensorToBufferTransform;
        boolean hasTransform = camera.hasTransform();
        Size size = streamSpec.resolution;
        Rect cropRect = this.viewPortCropRect;
        // Without a viewport crop the full stream resolution is used, e.g. 1920x1080 gives Rect(0,
        // 0, 1920, 1080); if both are missing the null check below throws.
        if (cropRect == null) {
            if (size != null) {
                rect = new Rect(0, 0, size.getWidth(), size.getHeight());
            } else {
                rect = null;
            }
            cropRect = rect;
        }
        Objects.requireNonNull(cropRect);
        int rotation = getRelativeRotation(camera, isMirroringRequired(camera));
        int targetRotation = getTargetRotation();
        boolean mirroring;
        if (camera.hasTransform() && isMirroringRequired(camera)) {
            mirroring = true;
        } else {
            mirroring = false;
        }
        this.request = new StreamEdge(1, 34, streamSpec, matrix, hasTransform, cropRect, rotation, targetRotation, mirroring);
        // When the edge is invalidated, DispatchRunnable id 0 calls notifyReset on this use case.
        this.request.addInvalidatedListener(new DispatchRunnable(this, 0));
        this.currentRequest = this.request.createSurfaceRequest(camera);
        this.deferrableSurface = this.currentRequest.surface;
        SurfaceProviderCallback provider = this.surfaceProvider;
        // The transformation is refreshed with the current rotations before the request is handed
        // to the provider on the callback executor.
        if (this.surfaceProvider != null) {
            CameraHandle attachedCamera = getCamera();
            StreamEdge edge = this.request;
            if (!(attachedCamera == null || edge == null)) {
                edge.updateTransformation(getRelativeRotation(attachedCamera, isMirroringRequired(attachedCamera)), getTargetRotation());
            }
            SurfaceRequest pendingRequest = this.currentRequest;
            Objects.requireNonNull(pendingRequest);
            this.callbackExecutor.execute(new CallbackRunnable(provider, 2, pendingRequest));
        }
        SessionConfigBuilder builder = SessionConfigBuilder.create(config, streamSpec.resolution);
        CaptureConfigBuilder captureConfig = builder.captureConfig;
        Objects.requireNonNull(captureConfig);
        captureConfig.options.insert(CaptureOptions.EXPECTED_FRAME_RATE, streamSpec.expectedFrameRate);
        Config options = streamSpec.implementationOptions;
        if (options != null) {
            captureConfig.addOptions(options);
        }
        // The preview surface joins the session only when a provider exists to fill it, while the
        // session error listener is attached in both cases.
        if (this.surfaceProvider != null) {
            builder.addSurface(this.deferrableSurface, streamSpec.dynamicRange);
        }
        SessionErrorListener errorListener = new SessionErrorListener(this, cameraId, config, streamSpec, 1);
        builder.errorListeners.add(errorListener);
        return builder;
    }

    public final void setSurfaceProvider(SurfaceProviderCallback surfaceProvider) {
        Threads.checkMainThread();
        // Clearing the provider sets state 2 and reports inactive without tearing down the
        // pipeline.
        if (surfaceProvider == null) {
            this.surfaceProvider = null;
            state = 2;
            notifyInactive();
            return;
        }
        this.surfaceProvider = surfaceProvider;
        this.callbackExecutor = executor;
        // The pipeline is rebuilt and reset only when a stream spec with a resolution is already
        // attached; otherwise only the provider and executor are stored. Active is reported either
        // way.
        if ((this.attachedStreamSpec == null ? null : this.attachedStreamSpec.resolution) != null) {
            updateSessionConfig((this.sessionBuilder = createPipeline(getCameraId(), (PreviewConfig) currentConfig, this.attachedStreamSpec)).build());
            notifyReset();
        }
        notifyActive();
    }

    @Override
    public final UseCaseConfig getDefaultConfig(boolean applyDefaults, ConfigFactory factory) {
        defaults.getClass();
        UseCaseConfig defaultConfig = PreviewDefaults.defaultConfig;
        // Starts from the factory's config for the preview capture type; the static defaults are
        // merged in only when applyDefaults is true, and a null result is returned as null.
        Config config = factory.getConfig(defaultConfig.getCaptureType(), 1);
        if (applyDefaults) {
            config = Config.merge(config, defaultConfig);
        }
        if (config == null) {
            return null;
        }
        return new PreviewConfig(OptionsBundle.from(((PreviewBuilder) getConfigBuilder(config)).mutableConfig));
    }

    @Override
    public final int getRelativeRotation(CameraHandle camera, boolean mirroring) {
        // Cameras without a transform report 0 rather than the base class rotation.
        if (camera.hasTransform()) {
            return super.getRelativeRotation(camera, mirroring);
        }
        return 0;
    }

    @Override
    public final HashSet getSupportedEffectTargets() {
        HashSet hashSet = new HashSet();
        hashSet.add(1);
        return hashSet;
    }

    @Override
    public final ConfigBuilder getConfigBuilder(Config config) {
        return new PreviewBuilder(MutableOptions.from(config), 1);
    }

    @Override
    public final UseCaseConfig mergeConfig(CameraDetails cameraDetails, ConfigBuilder builder) {
        MutableConfig mutableConfig = builder.getMutableConfig();
        ((MutableOptions) mutableConfig).insert(InputOptions.INPUT_FORMAT, 34);
        return builder.getUseCaseConfig();
    }

    @Override
    public final String toString() {
        return "Preview:".concat(getName());
    }

    @Override
    public final StreamSpec updateImplementationOptions(Config options) {
        // Needs sessionBuilder and attachedStreamSpec to be set, so a pipeline must already exist;
        // the returned spec is the attached one with these options swapped in.
        this.sessionBuilder.captureConfig.addOptions(options);
        updateSessionConfig(this.sessionBuilder.build());
        StreamSpecBuilder specBuilder = this.attachedStreamSpec.toBuilder();
        specBuilder.implementationOptions = options;
        return specBuilder.build();
    }

    @Override
    public final StreamSpec attachStreamSpec(StreamSpec streamSpec) {
        // Rebuilds the whole pipeline for the new spec and returns the spec unchanged.
        updateSessionConfig((this.sessionBuilder = createPipeline(getCameraId(), (PreviewConfig) currentConfig, streamSpec)).build());
        return streamSpec;
    }

    @Override
    public final void detach() {
        release();
    }

    @Override
    public final void setViewPortCropRect(Rect rect) {
        // Stores the crop for the next createPipeline and at once updates the live edge's
        // transformation when both a camera and an edge are present.
        this.viewPortCropRect = rect;
        CameraHandle camera = getCamera();
        StreamEdge edge = this.request;
        if (camera != null && edge != null) {
            edge.updateTransformation(getRelativeRotation(camera, isMirroringRequired(camera)), getTargetRotation());
        }
    }
}
