// Stand-in for Google Mobile Ads AdLoader; b.m1(..) is the load.
package U3;

import a4.F_2;

import android.content.Context;

public class c_2 {
    public final Context a;
    public final F_2 b;

    public c_2(Context context, F_2 loader) {
        this.a = context;
        this.b = loader;
    }
}
