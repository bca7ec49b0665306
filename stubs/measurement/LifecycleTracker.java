// Stand-in for a library internal copied into app/ui/listeners/DispatchRunnable; compile-only.
package measurement;

public class LifecycleTracker {
    public boolean inBackground;
    public Object runtime;
    public SessionTracker sessionTracker;

    public void checkOnWorkerThread() {
    }

    public ServiceLogger logger() {
        throw new UnsupportedOperationException();
    }

    public ServicePreferences preferences() {
        throw new UnsupportedOperationException();
    }
}
