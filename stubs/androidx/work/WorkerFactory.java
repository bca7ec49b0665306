// Stand-in for a library internal copied into app/ui/listeners/DispatchRunnable; compile-only.
package androidx.work;

import android.content.Context;

public abstract class WorkerFactory {
    public abstract ListenableWorker a(Context context, String workerClassName, WorkerParameters parameters);
}
