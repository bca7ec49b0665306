// Stand-in for a library internal copied into app/ui/listeners/DispatchRunnable; compile-only.
package future;

public class SettableFuture {
    public void j(Object value) {
    }

    public void k(Throwable error) {
    }
}
