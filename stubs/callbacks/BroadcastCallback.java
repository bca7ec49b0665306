// Stand-in for a library internal copied into app/ui/listeners/ActionReceiver; compile-only.
package callbacks;

public interface BroadcastCallback {
    void onBroadcast();
}
