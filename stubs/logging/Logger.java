// Stand-in for a camera library internal copied into app/preview; compile-only.
package logging;

public class Logger {
    public static void error(String tag, String message) {
    }

    public static void warn(String tag, String message) {
    }
}
