// Stand-in for a library internal copied into app/ui/listeners/DispatchRunnable; compile-only.
package measurement;

public class MeasurementRuntime {
    public RuntimeConfig config;
    public ServiceUtils utils;
    public TriggerRegistrar registrar;
    public ServiceLogger logger;

    public static void ensureReady(Object component) {
    }

    public static void ensureActive(Object component) {
    }

    public static void ensureCreated(Object component) {
    }
}
