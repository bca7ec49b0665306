/*
 * Delegates to RewardedAds.load, which does nothing while an ad is held or for premium users.
 */
package ads;

/**
 * Settings' resume: loads the rewarded ad its paid choices use.
 */
public final class AdRefresher {
    public static void refresh() {
        RewardedAds.load();
    }
}
