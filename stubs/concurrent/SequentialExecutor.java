// Stand-in for a library internal copied into app/ui/listeners/DispatchRunnable; compile-only.
package concurrent;

import java.util.ArrayDeque;
import java.util.Queue;

public class SequentialExecutor {
    public final Queue<Runnable> queue = new ArrayDeque<>();
    public int workerRunningState;
    public long workerRunCount;
}
