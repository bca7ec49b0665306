// Stand-in for a bundled player's broadcast-driven component.
package com.google.android.gms.internal.ads;

public class Y3_2 {
    public void c(int reason) {
    }
}
