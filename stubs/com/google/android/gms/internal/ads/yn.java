// Stand-in for a bundled player's audio capabilities receiver listener (n0 settings, m0 device).
package com.google.android.gms.internal.ads;

public class yn {
    public Object n0;
    public Object m0;

    public void a(Object capabilities) {
    }
}
