// Stand-in for a library internal copied into app/ui/listeners/DispatchRunnable; compile-only.
package taskcallbacks;

public interface CancelListener {
    void onCanceled();
}
