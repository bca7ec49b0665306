/*
 * Robolectric tests of the premium subscription screen: plan selection, subscribing while billing
 * is unavailable, how each billing result sets the toast and the stored is_premium flag, and the
 * close, back, info-dialog and privacy-policy actions. The tests read the activity's own fields
 * and feed results straight into its billingClient through deliverPurchasesForTest, so no store
 * connection is involved. Every test opens the screen through open(), and the static ad state is
 * cleared first so that the exit gate finds no ad.
 */
package com.lanteria.background.video.recorder.camera.ui.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.lanteria.background.video.recorder.camera.R;
import com.lanteria.background.video.recorder.camera.ui.MainActivity;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ads.AdManager;
import ads.PrimaryAd;
import status.BillingStatus;

@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {
    /**
     * The same preferences file that the screen reads is_premium from and that purchase results
     * write to.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0);

    @Before
    public void noAdHeld() {
        AdManager.loadedAd = null;
        AdManager.isAdReady = AdManager.adAvailable = PrimaryAd.ready = false;
    }

    /**
     * The flag is committed before setup so that creation already sees it; the idle then runs the
     * work the screen posted while opening.
     */
    private PremiumActivity open(boolean premium) {
        prefs.edit().putBoolean("is_premium", premium).commit();
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Asserts that exactly one plan is selected and that the check boxes, the product id and both
     * card backgrounds agree; getCreatedFromResId gives the drawable a background came from. For
     * weekly true: weeklyCheck is checked, the product is "weekly_sub", the weekly card uses
     * plan_card_selected and the monthly card uses plan_card_unselected.
     */
    private static void assertPlan(PremiumActivity a, boolean weekly) {
        assertEquals(weekly, a.weeklyCheck.isChecked());
        assertEquals(!weekly, a.monthlyCheck.isChecked());
        assertEquals(weekly ? "weekly_sub" : "monthly_sub", a.selectedProductId);
        assertEquals(weekly ? R.drawable.plan_card_selected : R.drawable.plan_card_unselected,
                shadowOf(a.weeklyCard.getBackground()).getCreatedFromResId());
        assertEquals(weekly ? R.drawable.plan_card_unselected : R.drawable.plan_card_selected,
                shadowOf(a.monthlyCard.getBackground()).getCreatedFromResId());
    }

    /**
     * Passes a result code with "Unknown error" as its debug message, together with a one-item
     * list or null, to billingClient, then checks the latest toast and the stored flag.
     */
    private void deliver(PremiumActivity a, int code, Purchase purchase, String toast, boolean premiumAfter) {
        a.billingClient.deliverPurchasesForTest(new BillingStatus(code, "Unknown error"),
                purchase == null ? null : Collections.singletonList(purchase));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // The default is the opposite of the expected value, so a flag that was never written
        // fails the check; for premiumAfter false the default is true.
        assertEquals(premiumAfter, prefs.getBoolean("is_premium", !premiumAfter));
    }

    @Test
    public void opensWithWeeklySelectedAndATapSwitchesThePlan() {
        PremiumActivity a = open(false);
        assertTrue(a.weeklyCard.isShown() && a.monthlyCard.isShown());
        assertPlan(a, true);
        // The close button has faded in and the price query's answer is shown.
        assertEquals(View.VISIBLE, a.fadeInView.getVisibility());
        assertEquals("-", a.fourthPriceText.getText().toString());

        // Cards and check boxes both select a plan, and every tap must move the whole selection.
        a.monthlyCard.performClick();
        assertPlan(a, false);
        a.weeklyCheck.performClick();
        assertPlan(a, true);
        a.monthlyCheck.performClick();
        assertPlan(a, false);
        a.weeklyCard.performClick();
        assertPlan(a, true);
    }

    @Test
    public void subscribeWithBillingUnavailableBuysNothing() {
        PremiumActivity a = open(false);
        a.monthlyCard.performClick();
        a.findViewById(R.id.subscribe_button).performClick();
        idle();
        assertEquals("Billing service unavailable on device.", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getBoolean("is_premium", true));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    @Test
    public void aPurchaseFailingTheSignatureCheckLeavesTheUserAsHeWas() throws Exception {
        PremiumActivity a = open(false);
        // Building a Purchase parses its JSON, hence the throws Exception; the "sig" signature
        // fails the check, so the purchase is rejected and no premium is stored.
        deliver(a, 0, new Purchase("{\"purchaseToken\":\"tok\",\"purchaseState\":1,\"acknowledged\":false}", "sig"),
                "Error: invalid purchase", false);
        idle();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    @Test
    public void otherPurchaseResultsStoreWhatTheCodeStores() throws Exception {
        // Starting as premium shows which results write the flag: the PENDING purchase and
        // USER_CANCELED store false, while ITEM_ALREADY_OWNED stores true.
        PremiumActivity a = open(true);
        deliver(a, 0, new Purchase("{\"purchaseToken\":\"tok\",\"purchaseState\":4}", "sig"), "PENDING", false);
        deliver(a, 7, null, "ITEM_ALREADY_OWNED", true);
        deliver(a, 1, null, "USER_CANCELED", false);
        // Set back to true so that the ITEM_NOT_OWNED step shows the flag being cleared, not just
        // an earlier false remaining.
        prefs.edit().putBoolean("is_premium", true).commit();
        deliver(a, 8, null, "ITEM_NOT_OWNED", false);
        // The flag is already false here, so this step only shows that BILLING UNAVAILABLE does
        // not set it.
        deliver(a, 3, null, "BILLING UNAVAILABLE", false);
        // A result with no purchase list shows its debug message.
        deliver(a, 0, null, "Unknown error", false);
    }

    @Test
    public void closeAndBackLeaveForTheMainScreenForPremiumAndFreeUsers() {
        PremiumActivity premium = open(true);
        premium.fadeInView.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(premium).getNextStartedActivity().getComponent().getClassName());
        assertTrue(premium.isFinishing());

        // A free user passes the exit gate, which finds no ad and carries on.
        PremiumActivity free = open(false);
        free.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(free).getNextStartedActivity().getComponent().getClassName());
        assertTrue(free.isFinishing());
    }

    @Test
    public void subscriptionInfoOpensItsDialogAndPrivacyPolicyTheBrowser() {
        PremiumActivity a = open(false);
        a.findViewById(R.id.subscription_info).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());

        a.findViewById(R.id.privacy_policy).performClick();
        Intent browser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Only the scheme is checked, so the link's address can change without breaking this test.
        assertEquals("https", browser.getData().getScheme());

        // With no app to open the link, the user is told.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // checkActivities(true) makes starting an intent that no activity resolves throw
        // ActivityNotFoundException, which the screen must catch for this toast to appear.
        a.findViewById(R.id.privacy_policy).performClick();
        assertEquals("No browser app found!", ShadowToast.getTextOfLatestToast());
    }
}
