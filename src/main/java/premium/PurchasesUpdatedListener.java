/*
 * Receives purchase results from the billing connection and turns them into a stored premium flag
 * plus user feedback. On success, each purchase's token is submitted as a background request. A
 * non-pending purchase is then verified, and if it is unacknowledged it is acknowledged, the flag
 * is set and the app relaunches. Pending purchases clear the flag. Error codes each produce a
 * toast, and a few of them also change the flag.
 */
package premium;

import timeouts.TimeoutHandler;

import acknowledge.AcknowledgeParams;

import shared.BackgroundTask;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import tokens.TokenParams;

import responses.ResultListener;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.Hk;
import com.google.android.gms.internal.play_billing.B_2;
import com.google.android.gms.internal.play_billing.o_2;
import com.lanteria.background.video.recorder.camera.ui.premium.PremiumActivity;

import billing.BillingConnection;
import billing.BillingLog;
import billing.BillingStatusCodes;
import billing.PurchasesCallback;

import status.BillingStatus;

import java.io.IOException;
import java.util.List;

import org.json.JSONObject;

public final class PurchasesUpdatedListener implements PurchasesCallback {
    /**
     * The activity that supplies the billing connection, the preferences and the acknowledge
     * listener used below.
     */
    public final PremiumActivity activity;

    public PurchasesUpdatedListener(PremiumActivity premiumActivity) {
        this.activity = premiumActivity;
    }

    /**
     * Passed to the acknowledge task as its listener and also called directly on every acknowledge
     * failure path.
     */
    public void onAcknowledged() {
        Toast.makeText(this.activity, "Acknowledged", 0).show();
    }

    @Override
    public void onPurchasesUpdated(BillingStatus result, List list) {
        final PremiumActivity activity = this.activity;
        int responseCode = result.responseCode;
        // Only response 0 with a non-null list reaches the per-purchase loop; response 0 with a
        // null list drops to the final catch-all toast.
        if (responseCode == 0 && list != null) {
            for (Purchase purchase : (List<Purchase>) list) {
                JSONObject json = purchase.c;
                String token = json.optString("token", json.optString("purchaseToken"));
                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                // A token request is submitted on a background task with a 30000 ms timeout. If
                // the connection is not ready, or the submit returns null, only a log entry is
                // recorded and the loop continues.
                TokenParams tokenParams = new TokenParams(2);
                tokenParams.purchaseToken = token;
                ResultListener responseListener = new ResultListener(8);
                BillingConnection billingClient = activity.billingClient;
                if (!billingClient.isReady()) {
                    billingClient.record(BillingLog.create(2, 4, BillingStatusCodes.SERVICE_DISCONNECTED));
                } else if (billingClient.submit(new BackgroundTask(billingClient, tokenParams, responseListener, 1, false), 30000L,
                        new TimeoutHandler(billingClient, responseListener, tokenParams, 19, false), billingClient.handler()) == null) {
                    billingClient.record(BillingLog.create(25, 4, billingClient.currentStatus()));
                }

                JSONObject state = purchase.c;
                // State 4 is the pending case handled further down; any other state, or a missing
                // one (default 1), goes through verification here.
                if (state.optInt("purchaseState", 1) != 4) {
                    boolean verified = false;
                    try {
                        // An IOException leaves verified false, so the purchase is rejected with
                        // an error toast and skipped.
                        verified = B_2.r(purchase.a, purchase.b);
                    } catch (IOException e) {
                    }
                    if (!verified) {
                        Toast.makeText(activity, "Error: invalid purchase", 0).show();
                        continue;
                    }
                    // A missing acknowledged field defaults to true, so only purchases explicitly
                    // marked unacknowledged are acknowledged here.
                    if (!state.optBoolean("acknowledged", true)) {
                        String ackToken = state.optString("token", state.optString("purchaseToken"));
                        if (ackToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        AcknowledgeParams acknowledgePurchaseParams = new AcknowledgeParams(3);
                        acknowledgePurchaseParams.purchaseToken = ackToken;
                        BillingConnection ackClient = activity.billingClient;
                        boolean ready = ackClient.isReady();
                        PurchasesUpdatedListener onAcknowledged = activity.acknowledgeListener;
                        // Each failure path records a log entry with its own reason code and still
                        // calls onAcknowledged. The toast therefore appears whether or not the
                        // acknowledge request was sent.
                        if (!ready) {
                            ackClient.record(BillingLog.create(2, 3, BillingStatusCodes.SERVICE_DISCONNECTED));
                            onAcknowledged.onAcknowledged();
                        } else if (TextUtils.isEmpty(acknowledgePurchaseParams.purchaseToken)) {
                            o_2.e("BillingClient", "Please provide a valid purchase token.");
                            ackClient.record(BillingLog.create(26, 3, BillingStatusCodes.ITEM_UNAVAILABLE));
                            onAcknowledged.onAcknowledged();
                        } else if (!ackClient.acknowledgeSupported) {
                            ackClient.record(BillingLog.create(27, 3, BillingStatusCodes.BILLING_UNAVAILABLE));
                            onAcknowledged.onAcknowledged();
                        } else if (ackClient.submit(new BackgroundTask(ackClient, acknowledgePurchaseParams, onAcknowledged, 5, false), 30000L,
                                new Hk(ackClient, 9, onAcknowledged), ackClient.handler()) == null) {
                            ackClient.record(BillingLog.create(25, 3, ackClient.currentStatus()));
                            onAcknowledged.onAcknowledged();
                        }
                        // The premium flag is stored whatever the acknowledge outcome. The app is
                        // then relaunched from its launcher intent and this activity finishes, so
                        // the next screen reads the new flag.
                        SharedPreferences.Editor editSharedPref = activity.prefs.edit();
                        editSharedPref.putBoolean("is_premium", true);
                        editSharedPref.apply();
                        Toast.makeText(activity, "Purchased", 0).show();
                        // Relaunch the app from its launcher entry
                        Intent launchIntent = activity.getBaseContext().getPackageManager()
                                .getLaunchIntentForPackage(activity.getBaseContext().getPackageName());
                        launchIntent.addFlags(335544320);
                        activity.startActivity(launchIntent);
                        activity.finish();
                        continue;
                    }
                    // An already acknowledged purchase only sets the flag. Here commit writes
                    // synchronously, no toast is shown and no relaunch happens.
                    SharedPreferences.Editor editSharedPref = activity.prefs.edit();
                    editSharedPref.putBoolean("is_premium", true);
                    editSharedPref.commit();
                    continue;
                }
                state.optInt("purchaseState", 1);
                if (state.optInt("purchaseState", 1) != 4) {
                    continue;
                }
                // A pending purchase stores premium as false, so access stays off while payment is
                // outstanding.
                Toast.makeText(activity, "PENDING", 0).show();
                SharedPreferences.Editor editSharedPref = activity.prefs.edit();
                editSharedPref.putBoolean("is_premium", false);
                editSharedPref.apply();
            }
            return;
        }
        // For results other than the success path, each known response code gets its own toast.
        // Only codes 7, 1 and 8 change the stored flag.
        if (responseCode == 3) {
            Toast.makeText(activity, "BILLING UNAVAILABLE", 0).show();
            return;
        }
        // An item that is already owned is treated like a completed purchase and sets the flag to
        // true.
        if (responseCode == 7) {
            SharedPreferences.Editor editSharedPref = activity.prefs.edit();
            editSharedPref.putBoolean("is_premium", true);
            editSharedPref.apply();
            Toast.makeText(activity, "ITEM_ALREADY_OWNED", 0).show();
        } else if (responseCode == 5) {
            Toast.makeText(activity, "DEVELOPER_ERROR", 0).show();
        } else if (responseCode == 12) {
            Toast.makeText(activity, "NETWORK_ERROR", 0).show();
        } else if (responseCode == -1) {
            Toast.makeText(activity, "SERVICE_DISCONNECTED", 0).show();
        } else if (responseCode == -2) {
            Toast.makeText(activity, "FEATURE_NOT_SUPPORTED", 0).show();
        } else {
            // Both user cancellation (1) and item not owned (8) reset the flag to false.
            if (responseCode == 1) {
                SharedPreferences.Editor editSharedPref = activity.prefs.edit();
                editSharedPref.putBoolean("is_premium", false);
                editSharedPref.apply();
                Toast.makeText(activity, "USER_CANCELED", 0).show();
                return;
            }
            if (responseCode == 8) {
                SharedPreferences.Editor editSharedPref = activity.prefs.edit();
                editSharedPref.putBoolean("is_premium", false);
                editSharedPref.apply();
                Toast.makeText(activity, "ITEM_NOT_OWNED", 0).show();
            } else {
                // Catch-all branch, which also covers response 0 with a null list. String.valueOf
                // shows "null" when there is no debug message.
                Toast.makeText(activity, String.valueOf(result.debugMessage), 0).show();
            }
        }
    }
}
