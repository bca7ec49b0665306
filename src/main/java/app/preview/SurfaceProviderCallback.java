/*
 * Single-method callback taking a SurfaceRequest; PreviewUseCase stores one as its surface
 * provider.
 */
package app.preview;

public interface SurfaceProviderCallback {
    void accept(SurfaceRequest surfaceRequest);
}
