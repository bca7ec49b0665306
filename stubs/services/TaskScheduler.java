// Stand-in for a library internal copied into app/ui/listeners/ActionReceiver; compile-only.
package services;

public class TaskScheduler {
    public void post(Runnable task) {
    }
}
