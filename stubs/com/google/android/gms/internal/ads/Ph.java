// Stand-in for the Google Mobile Ads analytics connector (Y event names, Z relay).
package com.google.android.gms.internal.ads;

import java.util.HashSet;

public class Ph {
    public final HashSet<String> Y = new HashSet<>();
    public Object Z;
}
