// Stand-in for a library internal copied into app/ui/listeners/DispatchRunnable; compile-only.
package measurement;

import android.database.sqlite.SQLiteDatabase;

public class MeasurementStore {
    public MeasurementStore(MeasurementService service) {
    }

    public void initialize() {
    }

    public void prepare() {
    }

    public void checkOnWorkerThread() {
    }

    public void checkInitialized() {
    }

    public boolean databaseExists() {
        throw new UnsupportedOperationException();
    }

    public SQLiteDatabase getDatabase() {
        throw new UnsupportedOperationException();
    }

    public ServiceLogger logger() {
        throw new UnsupportedOperationException();
    }
}
