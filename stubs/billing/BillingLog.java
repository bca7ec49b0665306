// Stand-in for the Play Billing failure log entry (reason, operation, result).
package billing;

import status.BillingStatus;

public class BillingLog {
    public final int reason;
    public final int operation;
    public final BillingStatus status;

    public BillingLog(int reason, int operation, BillingStatus status) {
        this.reason = reason;
        this.operation = operation;
        this.status = status;
    }

    public static BillingLog create(int reason, int operation, BillingStatus status) {
        return new BillingLog(reason, operation, status);
    }
}
