// Stand-in for a camera library internal copied into app/preview; compile-only.
package app.preview;

public interface ImageHandle {
}
