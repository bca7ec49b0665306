// Stand-in for a library internal copied into app/ui/listeners/DispatchRunnable; compile-only.
package measurement;

public class EventStorage {
    public EventStorage(MeasurementService service) {
    }

    public void initialize() {
    }
}
