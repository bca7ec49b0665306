// Stand-in for a camera library internal copied into app/preview; compile-only.
package pipeline;

import listeners.FrameListener;

import java.util.concurrent.Semaphore;

public class FrameDispatcher {
    public final Semaphore lock = new Semaphore(1);
    public FrameListener listener;
    public FrameSource source;
}
