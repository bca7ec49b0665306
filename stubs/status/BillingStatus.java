// Stand-in for Play Billing BillingResult.
package status;

public class BillingStatus {
    public final int responseCode;
    public final String debugMessage;

    /**
     * BillingResult uses a builder and getters; this stub takes a constructor and public fields.
     */
    public BillingStatus(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
