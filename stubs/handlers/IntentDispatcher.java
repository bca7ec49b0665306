// Stand-in for a library internal copied into app/ui/listeners/ActionReceiver; compile-only.
package handlers;

import android.content.Intent;

public interface IntentDispatcher {
    void handle(Intent intent);
}
