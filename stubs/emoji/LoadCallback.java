// Stand-in for an emoji library internal copied into app/preview; compile-only.
package emoji;

import metadata.EmojiMetadata;

public interface LoadCallback {
    void onLoaded(EmojiMetadata metadata);

    void onFailed(Throwable error);
}
