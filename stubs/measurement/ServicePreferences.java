// Stand-in for a library internal copied into app/ui/listeners/DispatchRunnable; compile-only.
package measurement;

public class ServicePreferences {
    public LongPreference timestamp;
    public BooleanPreference backgroundFlag;

    public ServicePreferences(MeasurementService service) {
    }

    public void initialize() {
    }
}
