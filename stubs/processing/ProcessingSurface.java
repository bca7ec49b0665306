// Stand-in for a camera library internal copied into app/preview; compile-only.
package processing;

public class ProcessingSurface {
    public boolean closeRequested;

    public void maybeRelease() {
    }
}
