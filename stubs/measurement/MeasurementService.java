// Stand-in for a library internal copied into app/ui/listeners/DispatchRunnable; compile-only.
package measurement;

public class MeasurementService {
    public ServiceCallbacks callbacks;
    public MeasurementStore store;
    public ServiceSource source;
    public ServicePreferences preferences;
    public RecordProcessor recordProcessor;
    public ServiceModule serviceModule;
    public EventStorage eventStorage;
    public UploadScheduler uploadScheduler;
    public int initializedComponents;
    public int expectedComponents;
    public boolean initialized;

    public static void checkCreated(Object component) {
    }

    public ServiceScheduler scheduler() {
        throw new UnsupportedOperationException();
    }

    public ServiceConfigHolder configHolder() {
        throw new UnsupportedOperationException();
    }

    public ServiceLogger logger() {
        throw new UnsupportedOperationException();
    }

    public void scheduleUpload() {
    }
}
