// Stand-in for the Google Mobile Ads logger; writes to android.util.Log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class Xb {
    public static void b(String message) {
        Log.i("Ads", message);
    }

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void i(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
