/*
 * The constructor only stores its three arguments. addCallback runs each callback at once on the
 * caller's thread instead of queueing it, so a callback behaves the same whenever it is added.
 */
package initialization;

import android.content.Context;

/**
 * Start-up initializer App builds for every user from a factory, the app and a listener. What it
 * would start is not in the tree, so it keeps them, and each callback added runs at once.
 */
public final class AppInitializer {
    public final Object factory;
    public final Context context;
    public final Object listener;

    public AppInitializer(Object factory, Context context, Object listener) {
        this.factory = factory;
        this.context = context;
        this.listener = listener;
    }

    public final void addCallback(Runnable callback) {
        callback.run();
    }
}
