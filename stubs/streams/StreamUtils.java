// Stand-in for a camera library internal copied into app/preview; compile-only.
package streams;

import java.io.InputStream;

public class StreamUtils {
    public static void closeQuietly(InputStream stream) {
    }
}
