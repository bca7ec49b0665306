// Stand-in for a camera / emoji library internal copied into app/preview; compile-only.
package support;

import android.content.Context;
import android.net.Uri;

import java.nio.MappedByteBuffer;

public class Utils {
    public static void check(Object message, boolean condition) {
    }

    public static MappedByteBuffer mmap(Context context, Uri uri) {
        throw new UnsupportedOperationException();
    }
}
