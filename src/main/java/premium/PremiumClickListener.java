/*
 * Routes clicks on the premium screen to one behaviour, chosen by an action code given at
 * construction. Plan clicks switch between the weekly and monthly plans by updating the check
 * marks, card backgrounds and the activity's selectedProductId. The buy action later reads that id
 * to query product details. Other codes reuse the back-press callback, open a subscription info
 * dialog, or open the privacy policy in a browser.
 */
package premium;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import callbacks.RewardAndBillingCallback;
import com.lanteria.background.video.recorder.camera.R;
import com.lanteria.background.video.recorder.camera.ui.premium.PremiumActivity;

public final class PremiumClickListener implements View.OnClickListener {
    public final PremiumActivity activity;
    /**
     * Selects the branch in onClick; any value outside 0 to 6 falls through to the privacy-policy
     * link.
     */
    public final int action;

    public PremiumClickListener(PremiumActivity premiumActivity, int i) {
        this.action = i;
        this.activity = premiumActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // The two plans stay mutually exclusive: each plan branch checks one plan, unchecks
            // the other, swaps the card backgrounds and records the matching product id.
            case 0: {
                PremiumActivity premiumActivity = this.activity;
                premiumActivity.weeklyCheck.setChecked(true);
                premiumActivity.weeklyCard.setBackgroundResource(R.drawable.plan_card_selected);
                premiumActivity.selectedProductId = "weekly_sub";
                premiumActivity.monthlyCheck.setChecked(false);
                premiumActivity.monthlyCard.setBackgroundResource(R.drawable.plan_card_unselected);
                return;
            }
            case 1: {
                PremiumActivity premiumActivity = this.activity;
                premiumActivity.monthlyCheck.setChecked(true);
                premiumActivity.monthlyCard.setBackgroundResource(R.drawable.plan_card_selected);
                premiumActivity.selectedProductId = "monthly_sub";
                premiumActivity.weeklyCheck.setChecked(false);
                premiumActivity.weeklyCard.setBackgroundResource(R.drawable.plan_card_unselected);
                return;
            }
            case 2: {
                PremiumActivity premiumActivity = this.activity;
                premiumActivity.weeklyCheck.setChecked(true);
                premiumActivity.weeklyCard.setBackgroundResource(R.drawable.plan_card_selected);
                premiumActivity.selectedProductId = "weekly_sub";
                premiumActivity.monthlyCheck.setChecked(false);
                premiumActivity.monthlyCard.setBackgroundResource(R.drawable.plan_card_unselected);
                return;
            }
            case 3: {
                PremiumActivity premiumActivity = this.activity;
                premiumActivity.monthlyCheck.setChecked(true);
                premiumActivity.monthlyCard.setBackgroundResource(R.drawable.plan_card_selected);
                premiumActivity.selectedProductId = "monthly_sub";
                premiumActivity.weeklyCheck.setChecked(false);
                premiumActivity.weeklyCard.setBackgroundResource(R.drawable.plan_card_unselected);
                return;
            }
            case 4:
                // The id is read at click time, so the product query follows whichever plan was
                // selected last.
                final String productId = this.activity.selectedProductId;
                this.activity.billingClient.queryProductDetails(new RewardAndBillingCallback(this.activity, 3, productId));
                return;
            case 5:
                // Uses the same callback as the system back button, so both paths gate users
                // without premium in the same way.
                this.activity.backPressCallback.handleOnBackPressed();
                return;
            case 6:
                // The tag identifies this dialog fragment within the activity's fragment manager.
                new SubscriptionDialog().show(this.activity.fragmentManager(), "Subscription Dialog");
                return;
            // Every other code opens the privacy policy through a browsable VIEW intent.
            default: {
                PremiumActivity premiumActivity = this.activity;
                try {
                    Uri uri = Uri.parse("https://sites.example/privacy-policy");
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    intent.addCategory("android.intent.category.BROWSABLE");
                    premiumActivity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(premiumActivity, "No browser app found!", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
    }
}
