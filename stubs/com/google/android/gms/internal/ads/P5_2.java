// Stand-in for the Google Mobile Ads flags registry; p9 and q9 (background init / load) are off.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class P5_2 {
    public static final k6_2 p9 = new k6_2(false);
    public static final k6_2 q9 = new k6_2(false);

    /** Loads the flags for the context: there are none to load. */
    public static void a(Context context) {
    }
}
