// Stand-in for a library internal copied into app/ui/listeners/DispatchRunnable; compile-only.
package scroll;

import android.view.View;
import android.widget.ListView;

public class ListAutoScroller {
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;
    public ClampedScroller scroller;
    public View target;
    public ListView listView;

    public boolean shouldAnimate() {
        throw new UnsupportedOperationException();
    }
}
