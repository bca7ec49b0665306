// Stand-in for a library internal copied into app/ui/listeners/DispatchRunnable; compile-only.
package workimpl;

import android.content.Context;

public class WorkManagerCore {
    public WorkDatabase database;

    public static WorkManagerCore getInstance(Context context) {
        throw new UnsupportedOperationException();
    }
}
