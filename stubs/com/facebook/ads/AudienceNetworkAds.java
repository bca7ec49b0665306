// Stand-in for Meta Audience Network AudienceNetworkAds; there is no ad network to start.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
