/*
 * Builds the subscription screen. It binds the views, gives each clickable view a
 * PremiumClickListener with its own index, and marks the weekly plan selected. It then opens a
 * billing connection whose PremiumCallback fills the four price fields, installs the back handler
 * and posts the close button's fade-in. Price text reaches the views only through those fields and
 * the kind-7 DispatchRunnable that PremiumCallback posts.
 */
package com.lanteria.background.video.recorder.camera.ui.premium;

import app.ui.listeners.DispatchRunnable;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.lanteria.background.video.recorder.camera.R;
import com.lanteria.background.video.recorder.camera.app.App;

import billing.BillingConnection;
import billing.PremiumCallback;

import premium.BackPressCallback;
import premium.PremiumClickListener;
import premium.PurchasesUpdatedListener;

/**
 * The subscription screen: a weekly and a monthly plan (weekly selected at start), their prices,
 * subscribe, subscription info and privacy policy. The close button fades in after the screen
 * opens; it and back leave through backPressCallback.
 */
public class PremiumActivity extends AppCompatActivity {
    public CompoundButton weeklyCheck, monthlyCheck;
    public View weeklyCard, monthlyCard;
    /**
     * Starts out matching the weekly plan that onCreate marks as chosen.
     */
    public String selectedProductId = "weekly_sub";
    public BillingConnection billingClient;
    public PurchasesUpdatedListener acknowledgeListener;
    public BackPressCallback backPressCallback;
    public SharedPreferences prefs;
    public View fadeInView;
    public TextView firstPriceText, secondPriceText, thirdPriceText, fourthPriceText;
    /**
     * Written by PremiumCallback.showPrices and read when its posted DispatchRunnable kind 7 runs.
     */
    public CharSequence firstPrice, secondPrice, thirdPrice, fourthPrice;

    /**
     * Gives code outside the activity the support FragmentManager through a public method.
     */
    public final FragmentManager fragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        // The same file App.isPremium() reads.
        prefs = getSharedPreferences("settings", 0);

        // Views must be looked up after setContentView. Each id must exist in activity_premium, or
        // the setOnClickListener calls below throw NullPointerException.
        weeklyCard = findViewById(R.id.weekly_card);
        monthlyCard = findViewById(R.id.monthly_card);
        weeklyCheck = findViewById(R.id.weekly_check);
        monthlyCheck = findViewById(R.id.monthly_check);
        firstPriceText = findViewById(R.id.first_price_text);
        secondPriceText = findViewById(R.id.second_price_text);
        thirdPriceText = findViewById(R.id.third_price_text);
        fourthPriceText = findViewById(R.id.fourth_price_text);
        fadeInView = findViewById(R.id.premium_close);

        // The index picks the action inside PremiumClickListener: 0 and 1 are the plan cards, 2
        // and 3 their check buttons, 4 subscribe, 5 close, 6 info and 7 privacy.
        weeklyCard.setOnClickListener(new PremiumClickListener(this, 0));
        monthlyCard.setOnClickListener(new PremiumClickListener(this, 1));
        weeklyCheck.setOnClickListener(new PremiumClickListener(this, 2));
        monthlyCheck.setOnClickListener(new PremiumClickListener(this, 3));
        findViewById(R.id.subscribe_button).setOnClickListener(new PremiumClickListener(this, 4));
        fadeInView.setOnClickListener(new PremiumClickListener(this, 5));
        findViewById(R.id.subscription_info).setOnClickListener(new PremiumClickListener(this, 6));
        findViewById(R.id.privacy_policy).setOnClickListener(new PremiumClickListener(this, 7));
        // Shows the weekly plan as selected.
        new PremiumClickListener(this, 0).onClick(weeklyCard);

        // One listener hears purchase results and acknowledge results.
        acknowledgeListener = new PurchasesUpdatedListener(this);
        // The listener is created first because the connection is built with it.
        billingClient = new BillingConnection(this, acknowledgeListener);
        // Must come after billingClient is created; the callback writes into this activity's price
        // fields.
        billingClient.queryProductDetails(new PremiumCallback(this));

        // Registered with this activity as lifecycle owner, so the dispatcher drops it when the
        // activity is destroyed.
        backPressCallback = new BackPressCallback(this, (App) getApplication());
        getOnBackPressedDispatcher().addCallback(this, backPressCallback);

        // post runs the fade-in later on the main thread, after onCreate returns and the view is
        // attached.
        fadeInView.post(new DispatchRunnable(this, 6));
    }
}
