// Stand-in for an emoji library internal copied into app/preview; compile-only.
package typefaces;

import fonts.FontInfo;

import android.content.Context;
import android.graphics.Typeface;

public class TypefaceFactory {
    public static TypefaceFactory impl;

    public Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style) {
        throw new UnsupportedOperationException();
    }
}
