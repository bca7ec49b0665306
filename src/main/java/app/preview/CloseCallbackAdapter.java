/*
 * Counts down open images for a CountingImageSource. Each close lowers the open count under the
 * source's lock and closes the source once a requested close reaches zero. The image is then
 * forwarded to the source's listener outside the lock.
 */
package app.preview;

public final class CloseCallbackAdapter implements OnCloseListener {
    public final CountingImageSource owner;

    public CloseCallbackAdapter(CountingImageSource parent) {
        owner = parent;
    }

    @Override
    public final void onClosed(ImageHandle image) {
        CountingImageSource parent = owner;
        OnCloseListener listener = null;
        synchronized (parent.lock) {
            int remaining = (parent.openCount) - 1;
            parent.openCount = remaining;
            if (parent.closing && remaining == 0) {
                parent.close();
            }
            listener = parent.listener;
        }
        if (listener != null) {
            listener.onClosed(image);
        }
    }
}
