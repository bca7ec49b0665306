// Stand-in for a library internal copied into app/ui/listeners/DispatchRunnable; compile-only.
package androidx.work;

import future.ResultFuture;

public abstract class ListenableWorker {
    public abstract ResultFuture startWork();
}
