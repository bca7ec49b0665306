// Stand-in for a library internal copied into app/ui/listeners/ClickDispatcher; compile-only.
package capture;

public class CaptureParameters {
    public CaptureParameters(CaptureParametersBuilder builder) {
    }
}
