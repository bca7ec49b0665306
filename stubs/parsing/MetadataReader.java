// Stand-in for an emoji library internal copied into app/preview; compile-only.
package parsing;

import java.nio.MappedByteBuffer;

public class MetadataReader {
    public static Object read(MappedByteBuffer buffer) {
        throw new UnsupportedOperationException();
    }
}
