// Stand-in for a camera library internal copied into app/preview; compile-only.
package scheduler;

import java.util.concurrent.Executor;

public interface MainThreadExecutor extends Executor {
}
