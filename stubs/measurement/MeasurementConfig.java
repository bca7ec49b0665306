// Stand-in for a library internal copied into app/ui/listeners/DispatchRunnable; compile-only.
package measurement;

public class MeasurementConfig {
    public static FlagValue sessionUpdateFirst;
    public static FlagValue staleTriggerUriMaxAge;
}
