// Stand-in for a library internal copied into app/ui/listeners/BackPressHandler; compile-only.
package androidx.fragment.app;

public class K_2 {
    public BackCallbackState h;
    public BackDispatcher g;

    public void y(boolean allowStateLoss) {
    }

    public void N() {
    }
}
