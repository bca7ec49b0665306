// Stand-in for a library null-check helper used by a copy in app/preview; compile-only.
package checks;

public class Preconditions {
    /**
     * A null passes here; library null checks throw NullPointerException.
     */
    public static void checkNotNull(Object value, String name) {
    }
}
