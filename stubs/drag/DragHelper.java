// Stand-in for a library internal copied into app/ui/listeners/DispatchRunnable; compile-only.
package drag;

public class DragHelper {
    public void setDragState(int state) {
    }
}
