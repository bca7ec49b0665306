// Stand-in for a library internal copied into app/ui/listeners/DispatchRunnable; compile-only.
package measurement;

public class RuntimeConfig {
    public boolean isSuppressed() {
        throw new UnsupportedOperationException();
    }

    public boolean isEnabled(Object key, Object flag) {
        throw new UnsupportedOperationException();
    }
}
