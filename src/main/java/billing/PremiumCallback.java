/*
 * Fills PremiumActivity's four price fields and then asks the main thread to display them. Both a
 * finished set-up and a lost connection call showPrices with the "-" placeholder, so the screen
 * gets values whatever the result code is.
 */
package billing;

import android.os.Handler;
import android.os.Looper;

import app.ui.listeners.DispatchRunnable;

import com.lanteria.background.video.recorder.camera.ui.premium.PremiumActivity;

import status.BillingStatus;

/**
 * The premium screen's price query. Once the billing connection answers, it fills the four prices
 * and posts app.ui.listeners.DispatchRunnable kind 7 on the main thread to show them. Without a
 * connection no product details come, so each price is the placeholder "-".
 */
public final class PremiumCallback implements BillingSetupListener {
    public final PremiumActivity activity;

    public PremiumCallback(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBillingSetupFinished(BillingStatus result) {
        // The billing connection offers no product-details query, so no price is known.
        showPrices("-", "-", "-", "-");
    }

    @Override
    public final void onBillingServiceDisconnected() {
        showPrices("-", "-", "-", "-");
    }

    /**
     * The fields are written before the post, so the kind-7 runnable reads the new values, and the
     * display work runs only on the main looper, whichever thread calls this.
     */
    public final void showPrices(CharSequence first, CharSequence second, CharSequence third, CharSequence fourth) {
        PremiumActivity activity = this.activity;
        activity.firstPrice = first;
        activity.secondPrice = second;
        activity.thirdPrice = third;
        activity.fourthPrice = fourth;
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 7));
    }
}
