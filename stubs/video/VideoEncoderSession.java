// Stand-in for a camera library internal copied into app/preview; compile-only.
package video;

public interface VideoEncoderSession {
    void terminate();
}
