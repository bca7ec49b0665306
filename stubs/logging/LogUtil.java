// Stand-in for a library internal copied into app/ui/listeners/DispatchRunnable; compile-only.
package logging;

public class LogUtil {
    public static void log(String tag, String message, Throwable error) {
    }
}
