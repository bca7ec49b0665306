// Stand-in for a library internal copied into analytics/EventForwarder; compile-only.
package relay;

import android.os.Bundle;

public class EventRelay {
    public void send(int kind, Bundle data) {
    }
}
