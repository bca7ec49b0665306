// Stand-in for a library internal copied into app/ui/listeners/ActionReceiver; compile-only.
package services;

public class ConfigFlags {
    public boolean isEnabled(Object key, Object flag) {
        throw new UnsupportedOperationException();
    }
}
