// Stand-in for the Play Billing consume timeout; nothing is done with a consume result.
package timeouts;

import billing.BillingConnection;

import tokens.TokenParams;

public class TimeoutHandler implements Runnable {
    public TimeoutHandler(BillingConnection connection, Object listener, TokenParams params, int kind, boolean flag) {
    }

    /**
     * run does nothing here, unlike Play Billing, which reports a service timeout to the consume
     * listener.
     */
    @Override
    public void run() {
    }
}
