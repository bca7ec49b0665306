// Stand-in for Meta Audience Network AdView: a banner that never loads, so it stays empty.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /** Nothing can be loaded. */
    public void loadAd() {
    }
}
