// Stand-in for a library internal copied into analytics/EventForwarder; compile-only.
package shared;

import android.os.Bundle;

public interface EventListener {
    void onEvent(long timestampInMillis, Bundle params, String origin, String name);
}
