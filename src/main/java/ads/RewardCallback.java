/*
 * Invoked at most once per show, because the stored reference is cleared before the call.
 */
package ads;

/**
 * Told by RewardedAds only when the user has earned the reward.
 */
public interface RewardCallback {
    void onRewarded();
}
