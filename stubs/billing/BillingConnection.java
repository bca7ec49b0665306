// Stand-in for Play Billing BillingClient: it never connects, so billing is unavailable and no purchase is delivered.
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import status.BillingStatus;

public class BillingConnection {
    public final Context context;
    public final PurchasesCallback purchasesCallback;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean acknowledgeSupported;
    public ExecutorService executor;

    public BillingConnection(Context context, PurchasesCallback purchasesCallback) {
        this.context = context;
        this.purchasesCallback = purchasesCallback;
    }

    /**
     * Always false in this stub, unlike BillingClient, which is ready once connected; so submit
     * never runs a task and always returns null.
     */
    public boolean isReady() {
        return false;
    }

    /** startConnection: the listener hears BILLING_UNAVAILABLE on the main looper. */
    public void queryProductDetails(final BillingSetupListener listener) {
        this.mainHandler.post(() -> listener.onBillingSetupFinished(BillingStatusCodes.BILLING_UNAVAILABLE));
    }

    /**
     * Opens no purchase screen in this stub and always returns BILLING_UNAVAILABLE, where
     * BillingClient would launch the flow.
     */
    public BillingStatus launchBillingFlow(Activity activity, String productId) {
        return BillingStatusCodes.BILLING_UNAVAILABLE;
    }

    /** Hands a purchase result to the PurchasesCallback; only a test calls this. */
    public void deliverPurchasesForTest(BillingStatus result, List<Purchase> purchases) {
        this.purchasesCallback.onPurchasesUpdated(result, purchases);
    }

    public void record(BillingLog log) {
        Log.w("BillingClient", "Billing failure " + log.reason + " in operation " + log.operation + ": "
                + log.status.responseCode + " " + log.status.debugMessage);
    }

    /** Runs task off the main thread, with onTimeout posted on handler; null when not connected. */
    public Future<?> submit(Callable<?> task, long timeoutMillis, final Runnable onTimeout, Handler handler) {
        if (!isReady()) {
            return null;
        }
        if (this.executor == null) {
            this.executor = Executors.newSingleThreadExecutor();
        }
        final Future<?> future = this.executor.submit(task);
        handler.postDelayed(() -> {
            if (!future.isDone() && future.cancel(true)) {
                onTimeout.run();
            }
        }, (long) (timeoutMillis * 0.95d));
        return future;
    }

    public Handler handler() {
        return this.mainHandler;
    }

    public BillingStatus currentStatus() {
        return BillingStatusCodes.SERVICE_DISCONNECTED;
    }
}
