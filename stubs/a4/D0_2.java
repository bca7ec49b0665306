// Stand-in for the Google Mobile Ads settings manager (MobileAds initialization state).
package a4;

import android.content.Context;

public class D0_2 {
    public static D0_2 instance;
    public final Object a = new Object();
    public final Object d = new Object();
    public boolean b;
    public boolean c;
    public a0_2 f;

    public static synchronized D0_2 e() {
        if (instance == null) {
            instance = new D0_2();
        }
        return instance;
    }

    /** Connects the settings interface f (a local one: there is no ad service). */
    public void a(Context context) {
        if (this.f == null) {
            this.f = new a0_2();
        }
    }

    /** Initializes the SDK: there is no ad service to start. */
    public void n(Context context) {
    }
}
