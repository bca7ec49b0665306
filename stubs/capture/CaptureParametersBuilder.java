// Stand-in for a library internal copied into app/ui/listeners/ClickDispatcher; compile-only.
package capture;

public class CaptureParametersBuilder {
    public int ignoredFlags;

    public CaptureParametersBuilder(CaptureParameters parameters) {
    }

    public void clearOverrides(int type) {
    }

    public void enableType(int type) {
    }
}
