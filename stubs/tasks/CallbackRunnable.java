// Stand-in for a library internal copied into app/ui/listeners/DispatchRunnable; compile-only.
package tasks;

public class CallbackRunnable implements Runnable {
    public CallbackRunnable(int kind, Object owner, Object future, boolean flag) {
    }

    @Override
    public void run() {
    }
}
