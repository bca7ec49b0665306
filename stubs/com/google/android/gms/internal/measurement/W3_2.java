// Stand-in for the analytics flags initializer; there are no flags to load.
package com.google.android.gms.internal.measurement;

public class W3_2 {
    public static void a() {
    }
}
