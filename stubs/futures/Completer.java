// Stand-in for a camera library internal copied into app/preview; compile-only.
package futures;

public interface Completer {
    void set(Object value);
}
