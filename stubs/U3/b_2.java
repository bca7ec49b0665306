// Stand-in for Google Mobile Ads AdLoader.Builder.
package U3;

import a4.F_2;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class b_2 {
    public final Context a;
    public final F_2 b = new F_2();

    /**
     * This stub ignores adUnitId, whereas the Mobile Ads builder loads ads for that unit.
     */
    public b_2(Context context, String adUnitId) {
        this.a = context;
    }

    /** withAdListener */
    public b_2 b(AdListener listener) {
        this.b.listener = listener;
        return this;
    }

    /** build */
    public c_2 a() {
        return new c_2(this.a, this.b);
    }
}
