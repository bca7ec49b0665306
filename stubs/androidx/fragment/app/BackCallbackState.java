// Stand-in for a library internal copied into app/ui/listeners/BackPressHandler; compile-only.
package androidx.fragment.app;

public class BackCallbackState {
    public boolean a;
}
