// Stand-in for a library internal copied into app/ui/listeners/DispatchRunnable; compile-only.
package taskcallbacks;

public class CancelListenerHolder {
    public Object lock;
    public Object listener;
}
