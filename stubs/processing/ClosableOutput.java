// Stand-in for a camera library internal copied into app/preview; compile-only.
package processing;

public interface ClosableOutput {
    void close();
}
