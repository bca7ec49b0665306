// Stand-in for a camera library internal copied into app/preview; compile-only.
package selection;

public class SizeSelector {
    public SizeSelector(SizeStrategy strategy, SizeStrategy fallback, int mode) {
    }
}
