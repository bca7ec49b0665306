// Stand-in for Play Billing BillingClientStateListener.
package billing;

import status.BillingStatus;

public interface BillingSetupListener {
    void onBillingSetupFinished(BillingStatus result);

    void onBillingServiceDisconnected();
}
