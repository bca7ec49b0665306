// Stand-in for a library internal copied into app/ui/listeners/DispatchRunnable; compile-only.
package threading;

public class ThreadFlagOwner {
    public ThreadLocal<Boolean> threadFlag;
}
