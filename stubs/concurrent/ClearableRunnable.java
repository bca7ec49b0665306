// Stand-in for a library internal copied into app/ui/listeners/DispatchRunnable; compile-only.
package concurrent;

import java.util.concurrent.atomic.AtomicReference;

public class ClearableRunnable implements Runnable {
    public final AtomicReference<Runnable> delegate = new AtomicReference<>();

    @Override
    public void run() {
    }
}
