// Stand-in for a library internal copied into app/ui/listeners/ActionReceiver; compile-only.
package media;

public class NetworkTypeMonitor {
    public static void updateNetworkType(NetworkTypeMonitor monitor, int networkType) {
    }
}
