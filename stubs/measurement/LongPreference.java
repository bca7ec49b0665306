// Stand-in for a library internal copied into app/ui/listeners/DispatchRunnable; compile-only.
package measurement;

public class LongPreference {
    public long get() {
        throw new UnsupportedOperationException();
    }

    public void set(long value) {
    }
}
