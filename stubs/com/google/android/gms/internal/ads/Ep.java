// Stand-in for a bundled player's network type observer.
package com.google.android.gms.internal.ads;

public class Ep {
    public int networkType;

    public static void e(Ep observer, int networkType) {
        observer.networkType = networkType;
    }
}
