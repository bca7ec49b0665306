// Stand-in for a library internal copied into app/ui/listeners/DispatchRunnable; compile-only.
package measurement;

public class LogChannel {
    public void log(String message) {
    }

    public void logValue(Object value, String message) {
    }

    public void logValues(String message, Object first, Object second) {
    }
}
