// Stand-in for a camera library internal copied into app/preview; compile-only.
package selection;

public enum SizeStrategy {
    DEFAULT,
    FALLBACK
}
