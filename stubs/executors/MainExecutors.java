// Stand-in for a camera library internal copied into app/preview; compile-only.
package executors;

import scheduler.MainThreadExecutor;

public class MainExecutors {
    public static MainThreadExecutor mainThreadExecutor() {
        throw new UnsupportedOperationException();
    }
}
