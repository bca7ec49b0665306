// Stand-in for a camera library internal copied into app/preview; compile-only.
package app.preview;

public class CountingImageSource {
    public final Object lock = new Object();
    public int openCount;
    public boolean closing;
    public OnCloseListener listener;

    public void close() {
    }
}
