// Stand-in for a library internal copied into app/ui/listeners/DispatchRunnable; compile-only.
package androidx.work;

import future.SettableFuture;
import workcore.WorkResult;

/**
 * Unlike WorkManager's Worker, this stub does not extend ListenableWorker.
 */
public abstract class Worker {
    public SettableFuture j0;

    public abstract WorkResult doWork();
}
