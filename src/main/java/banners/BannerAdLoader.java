/*
 * Requests a 50-dp-high Audience Network banner for the given activity, only when App reports the
 * user is not premium. Premium users cause no ad request at all.
 */
package banners;

import android.app.Activity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.lanteria.background.video.recorder.camera.R;
import com.lanteria.background.video.recorder.camera.app.App;

/**
 * Requests the Audience Network banner (FbBanner's placement) for free users when a screen
 * resumes.
 */
public final class BannerAdLoader {
    public static void load(Activity activity) {
        if (!App.instance.isPremium()) {
            new AdView(activity, activity.getString(R.string.fb_banner_id), AdSize.BANNER_HEIGHT_50).loadAd();
        }
    }
}
