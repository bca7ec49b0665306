// Stand-in for an emoji library internal copied into app/preview; compile-only.
package fonts;

import android.net.Uri;

public class FontInfo {
    public int resultCode;
    public Uri uri;
}
