// Stand-in for a library internal copied into app/ui/listeners/DispatchRunnable; compile-only.
package tasks;

public class ReferenceHolder {
    public Object first;
    public Object second;
}
