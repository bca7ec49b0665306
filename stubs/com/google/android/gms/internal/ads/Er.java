// Stand-in for a bundled player's platform utilities (a = SDK level).
package com.google.android.gms.internal.ads;

import android.os.Build;

public class Er {
    public static final int a = Build.VERSION.SDK_INT;
}
