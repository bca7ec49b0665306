// Stand-in for a library internal copied into app/ui/listeners/ClickDispatcher; compile-only.
package host;

public interface CameraSessionHost {
}
