// Stand-in for a library null-check helper used by a copy in app/ui/listeners/DispatchRunnable; compile-only.
package checks;

public class Checks {
    /**
     * A null passes here; library null checks throw NullPointerException.
     */
    public static void checkNotNull(Object value) {
    }
}
