// Stand-in for the Google Mobile Ads fallback initializer.
package adloader;

import com.google.android.gms.internal.ads.c8;

public class FallbackInitializer {
    public c8 statusCallback;
}
