// Stand-in for an emoji library internal copied into app/preview; compile-only.
package metadata;

import android.graphics.Typeface;

public class EmojiMetadata {
    public EmojiMetadata(Typeface typeface, Object metadataList) {
    }
}
