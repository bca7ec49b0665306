// Stand-in for a camera library internal copied into app/preview; compile-only.
package futures;

public interface CancellableTask {
    void cancel(boolean mayInterrupt);
}
