// Stand-in for a library internal copied into app/ui/listeners/DispatchRunnable; compile-only.
package measurement;

public class MeasurementTask implements Runnable {
    public Object target;

    public MeasurementTask(int kind) {
    }

    @Override
    public void run() {
    }
}
