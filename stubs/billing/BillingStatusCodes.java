// Stand-in for the Play Billing result constants.
package billing;

import status.BillingStatus;

public class BillingStatusCodes {
    public static final BillingStatus SERVICE_DISCONNECTED = new BillingStatus(-1, "Service connection is disconnected.");
    public static final BillingStatus BILLING_UNAVAILABLE = new BillingStatus(3, "Billing service unavailable on device.");
    public static final BillingStatus ITEM_UNAVAILABLE = new BillingStatus(4, "Invalid purchase token.");
}
