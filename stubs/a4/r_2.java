// Stand-in for the Google Mobile Ads singletons holder; d.c reads a flag's value.
package a4;

import com.google.android.gms.internal.ads.k6_2;

public class r_2 {
    public static final r_2 d = new r_2();
    public final FlagReader c = new FlagReader();

    public static class FlagReader {
        public Object a(Object flag) {
            return ((k6_2) flag).p();
        }
    }
}
