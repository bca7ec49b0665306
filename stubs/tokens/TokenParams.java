// Stand-in for Play Billing ConsumeParams.
package tokens;

public class TokenParams {
    public String purchaseToken;

    public TokenParams(int kind) {
    }
}
