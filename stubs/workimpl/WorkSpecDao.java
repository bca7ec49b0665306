// Stand-in for a library internal copied into app/ui/listeners/DispatchRunnable; compile-only.
package workimpl;

import workmodel.WorkEntry;

public class WorkSpecDao {
    public WorkEntry getWorkSpec(String id) {
        throw new UnsupportedOperationException();
    }
}
