/*
 * Calls RewardedAds.load, which returns early while an ad is held, so repeated resumes do not
 * replace it.
 */
package ads;

/**
 * The main screen's resume: loads the rewarded ad its paid choices use.
 */
public final class AdsInitializer {
    public static void initialize() {
        RewardedAds.load();
    }
}
