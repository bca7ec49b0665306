// Stand-in for a camera library internal copied into app/preview; compile-only.
package listeners;

public interface FrameListener {
    void onFrame(Object frame);
}
