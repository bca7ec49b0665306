// Stand-in for Play Billing PurchasesUpdatedListener.
package billing;

import java.util.List;

import status.BillingStatus;

public interface PurchasesCallback {
    void onPurchasesUpdated(BillingStatus result, List list);
}
