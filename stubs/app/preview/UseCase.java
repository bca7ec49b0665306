// Stand-in for a camera library internal copied into app/preview; compile-only.
package app.preview;

import camera.CameraDetails;
import camera.CameraHandle;
import camera.Config;
import camera.ConfigBuilder;
import camera.ConfigFactory;
import camera.StreamSpec;
import camera.UseCaseConfig;

import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.Set;

public abstract class UseCase {
    public Matrix sensorToBufferTransform;
    public Rect viewPortCropRect;
    public int state;
    public StreamSpec attachedStreamSpec;
    public UseCaseConfig currentConfig;

    public UseCase(UseCaseConfig config) {
        this.currentConfig = config;
    }

    /**
     * These getters throw in this stub, whereas CameraX's UseCase returns its camera, rotations,
     * mirroring need, camera id and name.
     */
    public CameraHandle getCamera() {
        throw new UnsupportedOperationException();
    }

    public int getRelativeRotation(CameraHandle camera, boolean mirroring) {
        throw new UnsupportedOperationException();
    }

    public boolean isMirroringRequired(CameraHandle camera) {
        throw new UnsupportedOperationException();
    }

    public int getTargetRotation() {
        throw new UnsupportedOperationException();
    }

    public String getCameraId() {
        throw new UnsupportedOperationException();
    }

    public String getName() {
        throw new UnsupportedOperationException();
    }

    /**
     * notifyActive, notifyInactive and notifyReset do nothing here, while CameraX's UseCase
     * updates its state and informs its state-change callbacks.
     */
    public void notifyActive() {
    }

    public void notifyInactive() {
    }

    public void notifyReset() {
    }

    public void updateSessionConfig(Object sessionConfig) {
    }

    public abstract UseCaseConfig getDefaultConfig(boolean applyDefaults, ConfigFactory factory);

    public abstract Set getSupportedEffectTargets();

    public abstract ConfigBuilder getConfigBuilder(Config config);

    public abstract UseCaseConfig mergeConfig(CameraDetails cameraDetails, ConfigBuilder builder);

    public abstract StreamSpec updateImplementationOptions(Config options);

    public abstract StreamSpec attachStreamSpec(StreamSpec streamSpec);

    public abstract void detach();

    public abstract void setViewPortCropRect(Rect rect);
}
