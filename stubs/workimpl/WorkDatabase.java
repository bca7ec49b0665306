// Stand-in for a library internal copied into app/ui/listeners/DispatchRunnable; compile-only.
package workimpl;

public class WorkDatabase {
    public WorkSpecDao workSpecDao() {
        throw new UnsupportedOperationException();
    }
}
