// Stand-in for a library internal copied into app/ui/listeners/DispatchRunnable; compile-only.
package workcore;

public class WorkLogger {
    public static WorkLogger get() {
        throw new UnsupportedOperationException();
    }

    public void error(String tag, String message) {
    }

    public void debug(String tag, String message) {
    }

    public void debug(String tag, String message, Throwable[] errors) {
    }
}
