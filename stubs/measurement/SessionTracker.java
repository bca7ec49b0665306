// Stand-in for a library internal copied into app/ui/listeners/DispatchRunnable; compile-only.
package measurement;

public class SessionTracker {
    public Object timer;

    public void update(long elapsedTime, boolean flag, boolean force) {
    }
}
