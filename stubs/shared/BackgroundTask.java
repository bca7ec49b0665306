// Stand-in for the Play Billing consume / acknowledge call; there is no billing service to call.
package shared;

import billing.BillingConnection;

import java.util.concurrent.Callable;

public class BackgroundTask implements Callable<Object> {
    public BackgroundTask(BillingConnection connection, Object params, Object listener, int kind, boolean flag) {
    }

    @Override
    public Object call() {
        // Returns null and contacts no billing service, unlike the real Play Billing consume and
        // acknowledge calls.
        return null;
    }
}
