// Stand-in for a library internal copied into app/ui/listeners/DispatchRunnable; compile-only.
package androidx.work.impl.workers;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import android.content.Context;

import future.SettableFuture;

import java.util.UUID;
import java.util.concurrent.Executor;

public class ConstraintTrackingWorker {
    public static String o0;
    public WorkerParameters j0;
    public Object k0;
    public boolean l0;
    public SettableFuture m0;
    public ListenableWorker n0;

    /**
     * Every getter throws in this stub, whereas WorkManager's workers return their input data,
     * factory, context, id and executors.
     */
    public Data getInputData() {
        throw new UnsupportedOperationException();
    }

    public WorkerFactory getWorkerFactory() {
        throw new UnsupportedOperationException();
    }

    public Context getApplicationContext() {
        throw new UnsupportedOperationException();
    }

    public UUID getId() {
        throw new UnsupportedOperationException();
    }

    public Object getTaskExecutor() {
        throw new UnsupportedOperationException();
    }

    public Executor getBackgroundExecutor() {
        throw new UnsupportedOperationException();
    }
}
