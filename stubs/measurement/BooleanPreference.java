// Stand-in for a library internal copied into app/ui/listeners/DispatchRunnable; compile-only.
package measurement;

public class BooleanPreference {
    public void set(boolean value) {
    }
}
