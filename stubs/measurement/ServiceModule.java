// Stand-in for a library internal copied into app/ui/listeners/DispatchRunnable; compile-only.
package measurement;

public class ServiceModule {
    public ServiceModule(MeasurementService service, int kind) {
    }

    public void initialize() {
    }
}
