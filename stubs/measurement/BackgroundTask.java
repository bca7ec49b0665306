// Stand-in for a library internal copied into app/ui/listeners/DispatchRunnable; compile-only.
package measurement;

import appset.ComponentHolder;

public class BackgroundTask {
    public ComponentHolder holder;
    public long elapsedTime;
    public Long timestamp;
}
