// Stand-in for a library internal copied into app/ui/listeners/DispatchRunnable; compile-only.
package androidx.fragment.app;

public class s_2 {
    public Object L0;

    public void g() {
    }
}
