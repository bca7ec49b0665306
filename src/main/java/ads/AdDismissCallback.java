/*
 * AdManager clears its stored reference before calling, so each registration fires at most once.
 */
package ads;

/**
 * Told when AdManager's ad closes, or at once when there is none to show.
 */
public interface AdDismissCallback {
    void onDismissed();
}
