// Stand-in for a bundled player's broadcast-driven component.
package com.google.android.gms.internal.ads;

public class x3 {
    public void c() {
    }
}
