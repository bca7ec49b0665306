// Stand-in for a bundled player's telephony display-info callback.
package com.google.android.gms.internal.ads;

import android.telephony.TelephonyCallback;

public class np extends TelephonyCallback {
    public final Object target;

    public np(Object target, int kind) {
        this.target = target;
    }
}
