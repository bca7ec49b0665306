// Stand-in for a camera library internal copied into app/preview; compile-only.
package camera;

public interface MutableConfig {
}
