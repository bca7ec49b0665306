// Stand-in for the Play Billing acknowledge timeout: on timeout the listener is told it is done.
package com.google.android.gms.internal.ads;

import billing.BillingConnection;

import premium.PurchasesUpdatedListener;

public class Hk implements Runnable {
    public final PurchasesUpdatedListener listener;

    public Hk(BillingConnection connection, int kind, PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.onAcknowledged();
    }
}
