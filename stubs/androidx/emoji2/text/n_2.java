// Stand-in for an AndroidX emoji2 internal (obfuscated name) copied into app/preview; compile-only.
package androidx.emoji2.text;

import emoji.LoadCallback;
import fontconfig.FontProviderHelper;
import fonts.FontInfo;

import android.content.Context;

public class n_2 {
    public final Object h0 = new Object();
    public LoadCallback l0;
    public Context X;
    public FontProviderHelper Z;

    public FontInfo d() {
        throw new UnsupportedOperationException();
    }

    public void a() {
    }
}
