// Stand-in for a camera library internal copied into app/preview; compile-only.
package worker;

public interface PendingWork {
    void runPending();
}
