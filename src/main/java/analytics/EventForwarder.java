/*
 * Forwards analytics events to one of two destinations, chosen by an integer mode fixed at
 * construction. Each accepted event is repackaged into a new Bundle and handed to an EventRelay
 * along with a message code.
 */
package analytics;

import relay.EventRelay;

import shared.EventListener;
import shared.EventNameMapper;

import android.os.Bundle;

import com.google.android.gms.internal.ads.Ph;

import java.util.HashSet;

import subscribers.Subscriber;

public final class EventForwarder implements EventListener {
    public final Object target;
    public final int kind;

    public EventForwarder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onEvent(long timestampInMillis, Bundle params, String origin, String name) {
        // Mode 0 passes only names found in the target's name set. The name is translated through
        // EventNameMapper, the raw name is used when the mapper returns null, and the result is
        // sent with code 2.
        if (this.kind == 0) {
            Ph ph = (Ph) target;
            if (((HashSet) ph.Y).contains(name)) {
                Bundle bundle = new Bundle();
                String mapped = EventNameMapper.map(name, EventNameMapper.sourceNames, EventNameMapper.targetNames);
                bundle.putString("events", mapped != null ? mapped : name);
                ((EventRelay) ph.Z).send(2, bundle);
                return;
            }
            return;
        }
        // In every other mode, events with a null origin or an excluded name are dropped. The rest
        // keep their name, timestamp and params and go out with code 3.
        if (origin != null && !StaticLoader.excludedEvents.contains(name)) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("name", name);
            bundle2.putLong("timestampInMillis", timestampInMillis);
            bundle2.putBundle("params", params);
            Subscriber subscriber = (Subscriber) target;
            ((EventRelay) subscriber.relay).send(3, bundle2);
        }
    }
}
