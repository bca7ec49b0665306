/*
 * Checks that each of the four native ad layout types, and the banner, inflate their views and
 * keep the loading placeholder on show when every ad request returns no fill. The ads are built
 * from attribute sets and attached under one root that is set as content. The main looper is then
 * drained so the load failures reach the views before the checks.
 */
package com.lanteria.background.video.recorder.camera.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;
import com.lanteria.background.video.recorder.camera.R;
import com.lanteria.background.video.recorder.camera.ads.admob.CustomNativeAd;
import com.lanteria.background.video.recorder.camera.ads.meta.FbBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NativeAdViewsTest {
    /**
     * Position i holds the layout expected for adLayoutType i + 1, so type 3 maps to
     * native_ad_type_3 at index 2.
     */
    private static final int[] LAYOUTS = {R.layout.native_ad_type_1, R.layout.native_ad_type_2,
            R.layout.native_ad_type_3, R.layout.native_ad_type_4};

    @Test
    public void eachNativeAdTypeAndTheBannerShowTheirPlaceholderWhenNoAdComes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        CustomNativeAd[] ads = new CustomNativeAd[4];
        for (int type = 1; type <= 4; type++) {
            // Robolectric's attribute set feeds the adLayoutType attribute as text, here "1" to
            // "4".
            ads[type - 1] = new CustomNativeAd(activity, Robolectric.buildAttributeSet()
                    .addAttribute(R.attr.adLayoutType, String.valueOf(type)).build());
            root.addView(ads[type - 1]);
        }
        FbBanner banner = new FbBanner(activity, Robolectric.buildAttributeSet().build());
        root.addView(banner);
        activity.setContentView(root);

        for (int i = 0; i < 4; i++) {
            assertEquals(LAYOUTS[i], ads[i].layoutId);
            // The inflated ad view must sit at child 0, and the shimmer field must be the view
            // found by native_ad_shimmer.
            assertSame(ads[i].adView, ads[i].getChildAt(0));
            assertSame(ads[i].shimmerContainer, ads[i].findViewById(R.id.native_ad_shimmer));
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Each no-fill reached the ad's listener, and the placeholder stays on show.
        assertEquals(4, ShadowLog.getLogsForTag("CustomNativeAd").stream()
                .filter(log -> log.msg.equals("Native ad failed to load: No fill.")).count());
        for (CustomNativeAd ad : ads) {
            assertTrue(ad.shimmerContainer.isShown() && ad.shimmerContainer.isShimmerVisible());
        }
        // The banner holds exactly one child, an AdView that is on screen even with no ad loaded.
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView && banner.getChildAt(0).isShown());
    }
}
