/*
 * Tracks the most recently started or resumed activity through activity lifecycle callbacks, and
 * uses it on each lifecycle onStart. If no app-open ad is held or one is already showing, onStart
 * requests a new one; otherwise it shows the held ad in that activity. loadAd does nothing while
 * appOpenAd is set.
 */
package com.lanteria.background.video.recorder.camera.ads.admob;

import adhelpers.AppOpenLoadCallback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.internal.ads.n4_2;
import com.lanteria.background.video.recorder.camera.R;

import n6.c_2;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    public static boolean isShowingAd;
    public n4_2 appOpenAd = null;
    public Activity currentActivity;
    public AppOpenLoadCallback loadCallback;

    /**
     * Each request gets a fresh load callback bound to this manager, and the current activity
     * supplies both the ad unit id string and the context for the load call.
     */
    public final void loadAd() {
        if (this.appOpenAd == null) {
            this.loadCallback = new AppOpenLoadCallback(this);
            n4_2.a(this.currentActivity, this.currentActivity.getString(R.string.admob_app_open_id), new U3.d_2(new c_2(24)), this.loadCallback);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, not only the one stored.
        this.currentActivity = null;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        if (isShowingAd || this.appOpenAd == null) {
            Log.d("AppOpenManager", "Cannot show ad.");
            loadAd();
        } else {
            Log.d("AppOpenManager", "Will show ad.");
            AppOpenAdCallback fullScreenCallback = new AppOpenAdCallback(this, 1);
            n4_2 ad = this.appOpenAd;
            // The full-screen callback is attached before b is called, so it is in place from the
            // start of that call.
            ad.b.X = fullScreenCallback;
            ad.b(this.currentActivity);
        }
        Log.d("AppOpenManager", "onStart");
    }
}
