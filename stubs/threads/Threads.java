// Stand-in for a camera library internal copied into app/preview; compile-only.
package threads;

public class Threads {
    public static void checkMainThread() {
    }
}
