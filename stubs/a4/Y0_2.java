// Stand-in for the Google Mobile Ads ad request parcel.
package a4;

import android.content.Context;

public class Y0_2 {
    public static Y0_2 a(Context context, y0_2 request) {
        return new Y0_2();
    }
}
