// Stand-in for a camera library internal copied into app/preview; compile-only.
package sync;

public class SyncTask {
    public Object executor;
}
