// Stand-in for a library internal copied into app/ui/listeners/DispatchRunnable; compile-only.
package scroll;

public class ClampedScroller {
    public long startTime;
    public long stopTime;
    public long deltaTime;
    public float stopValue;
    public long rampDownDuration;
    public float targetVelocity;

    public float getValueAt(long time) {
        throw new UnsupportedOperationException();
    }
}
