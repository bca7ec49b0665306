// Stand-in for a camera library internal copied into app/preview; compile-only.
package video;

import encoder.EncoderImpl;

public class Recorder {
    public static void handleStreamingTimeout(EncoderImpl encoder) {
    }
}
