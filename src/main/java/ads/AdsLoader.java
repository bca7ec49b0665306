/*
 * Calls AdManager.loadAd, which returns early while an interstitial is held or the user is
 * premium.
 */
package ads;

/**
 * The main and files screens' resume: loads the interstitial of their counted navigations.
 */
public final class AdsLoader {
    public static void load() {
        AdManager.loadAd();
    }
}
