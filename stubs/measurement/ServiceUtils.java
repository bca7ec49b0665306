// Stand-in for a library internal copied into app/ui/listeners/DispatchRunnable; compile-only.
package measurement;

public class ServiceUtils {
    public void checkOnWorkerThread() {
    }

    public int triggerEligibility() {
        throw new UnsupportedOperationException();
    }
}
