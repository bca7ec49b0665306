// Stand-in for a camera library internal copied into app/preview; compile-only.
package video;

import futures.Completer;

public class RecordingTask {
    public Completer completer;
}
