// Stand-in for a camera library internal copied into app/preview; compile-only.
package app.preview;

public class CallbackRunnable implements Runnable {
    public CallbackRunnable(SurfaceProviderCallback provider, int kind, SurfaceRequest request) {
    }

    @Override
    public void run() {
    }
}
