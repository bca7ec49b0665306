// Stand-in for a library internal copied into app/ui/listeners/ActionReceiver; compile-only.
package broadcast;

public class ScreenState {
    public boolean userPresent;
}
