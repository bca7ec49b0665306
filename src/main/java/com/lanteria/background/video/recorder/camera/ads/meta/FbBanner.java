/*
 * A RelativeLayout that creates a 50-high Audience Network banner from the string resource id,
 * starts its load, and makes it the only child.
 */
package com.lanteria.background.video.recorder.camera.ads.meta;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.lanteria.background.video.recorder.camera.R;

public class FbBanner extends RelativeLayout {
    public FbBanner(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        AdView bannerView = new AdView(context, getResources().getString(R.string.fb_banner_id), AdSize.BANNER_HEIGHT_50);
        bannerView.loadAd();
        removeAllViews();
        addView(bannerView);
    }
}
