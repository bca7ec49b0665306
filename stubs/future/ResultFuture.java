// Stand-in for a library internal copied into app/ui/listeners/DispatchRunnable; compile-only.
package future;

import java.util.concurrent.Executor;

public interface ResultFuture {
    boolean cancel(boolean mayInterruptIfRunning);

    void addListener(Runnable listener, Executor executor);
}
