// Stand-in for a library internal copied into app/ui/listeners/DispatchRunnable; compile-only.
package wakelock;

public class WakeLockWrapper {
    public Object lock;
    public String tag;
    public int refCount;

    public boolean isHeld() {
        throw new UnsupportedOperationException();
    }

    public void forceRelease() {
    }

    public void releaseOnce() {
    }
}
