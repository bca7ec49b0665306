/*
 * Writes a single debug log line each time it is called and keeps no state.
 */
package tracking;

import android.util.Log;

/**
 * Notes that onboarding sends a free user to the premium screen.
 */
public final class PremiumTracker {
    public static void onShowPremium() {
        Log.d("PremiumTracker", "Premium screen shown after onboarding");
    }
}
