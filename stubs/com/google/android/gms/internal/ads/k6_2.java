// Stand-in for Google Mobile Ads flag values; every flag is off.
package com.google.android.gms.internal.ads;

public class k6_2 {
    public static final k6_2 a = new k6_2(false);
    public static final k6_2 b = new k6_2(false);
    public static final k6_2 c = new k6_2(false);
    public final Boolean value;

    public k6_2(boolean value) {
        this.value = value;
    }

    public Object p() {
        return this.value;
    }
}
