/*
 * Serves two callback interfaces in one class, and kind picks the branch in each. The casts of
 * owner and payload must match that kind; unknown kinds return with no effect. The billing branch
 * connects and buys in one pass: on a successful set-up the launch status replaces the set-up
 * status, so one error check covers both steps.
 */
package callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import ads.RewardCallback;
import billing.BillingSetupListener;
import com.lanteria.background.video.recorder.camera.service.VideoRecorderService;
import com.lanteria.background.video.recorder.camera.ui.MainActivity;
import com.lanteria.background.video.recorder.camera.ui.premium.PremiumActivity;
import status.BillingStatus;

/**
 * App callbacks; `kind` fixes what `owner` and `payload` are. 1: the reward of
 * the recorder purchase dialog's ad (MainActivity, the dialog). 3: billing set-up for a purchase
 * (PremiumActivity, the product id).
 */
public final class RewardAndBillingCallback implements RewardCallback, BillingSetupListener {
    public final Object owner;
    public final int kind;
    public final Object payload;

    public RewardAndBillingCallback(Object owner, int kind, Object payload) {
        this.owner = owner;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onRewarded() {
        switch (kind) {
            case 1:
                // The ad was watched: close the purchase dialog and record, as a premium tap does.
                ((DialogInterface) payload).dismiss();
                MainActivity mainActivity = (MainActivity) owner;
                mainActivity.previewCheckBox.setEnabled(false);
                // startForegroundService is required on API 26+ when the app may be in the
                // background. VideoRecorderService calls startForeground at once in startSession,
                // which that kind of start requires.
                ContextCompat.startForegroundService(mainActivity, new Intent(mainActivity, VideoRecorderService.class));
                return;
            default:
                return;
        }
    }

    @Override
    public void onBillingSetupFinished(BillingStatus result) {
        switch (kind) {
            case 3:
                PremiumActivity activity = (PremiumActivity) owner;
                // Once connected, the purchase flow opens for the chosen subscription.
                if (result.responseCode == 0) {
                    result = activity.billingClient.launchBillingFlow(activity, (String) payload);
                }
                // Code 0 counts as success. Example: set-up returns 3, so the launch is skipped
                // and this toast shows the debug message, or "Billing unavailable" when that
                // message is null or empty.
                if (result.responseCode != 0) {
                    String message = result.debugMessage == null || result.debugMessage.isEmpty() ? "Billing unavailable" : result.debugMessage;
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Nothing to undo: the next purchase tap connects again.
    }
}
