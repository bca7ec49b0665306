// Stand-in for Play Billing AcknowledgePurchaseParams.
package acknowledge;

public class AcknowledgeParams {
    public String purchaseToken;

    public AcknowledgeParams(int kind) {
    }
}
