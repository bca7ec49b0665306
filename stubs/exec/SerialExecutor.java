// Stand-in for a camera library internal copied into app/preview; compile-only.
package exec;

public interface SerialExecutor {
    void submit(Runnable task);
}
