// Stand-in for a library internal copied into app/ui/listeners/DispatchRunnable; compile-only.
package constraints;

import android.content.Context;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import java.util.List;

public class ConstraintsTracker {
    public ConstraintsTracker(Context context, Object taskExecutor, ConstraintTrackingWorker callback) {
    }

    public void replace(List<?> workSpecs) {
    }

    /**
     * This stub throws; WorkManager's tracker returns whether the constraints are met.
     */
    public boolean areConstraintsMet(String workSpecId) {
        throw new UnsupportedOperationException();
    }
}
