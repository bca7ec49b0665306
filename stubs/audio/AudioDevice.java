// Stand-in for a library internal copied into app/ui/listeners/ActionReceiver; compile-only.
package audio;

public class AudioDevice {
}
