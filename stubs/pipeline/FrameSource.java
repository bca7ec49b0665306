// Stand-in for a camera library internal copied into app/preview; compile-only.
package pipeline;

public interface FrameSource {
    Object current();
}
