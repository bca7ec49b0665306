// Stand-in for a library internal copied into app/ui/listeners/ActionReceiver; compile-only.
package broadcast;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import java.util.WeakHashMap;

public class ReceiverRegistry {
    public WeakHashMap<BroadcastReceiver, IntentFilter> receivers;
}
