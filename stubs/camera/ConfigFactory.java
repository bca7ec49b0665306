// Stand-in for a camera library internal copied into app/preview; compile-only.
package camera;

public interface ConfigFactory {
    Config getConfig(CaptureType captureType, int captureMode);
}
