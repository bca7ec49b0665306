/*
 * Application subclass that stores itself in a static field and applies the saved night-mode
 * choice. It creates the app initializer and registers a ready callback. For non-premium users it
 * also starts the Audience Network and mobile ads SDKs, followed by AdsStarter. Settings come from
 * the private "settings" preferences, which are loaded before isPremium is first called.
 */
package com.lanteria.background.video.recorder.camera.app;

import H.f;

import a4.C0_2;
import a4.D0_2;
import a4.r_2;

import adhelpers.AdsStarter;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.RemoteException;

import androidx.appcompat.app.AppCompatDelegate;

import callbacks.AppReadyListener;

import com.bumptech.glide.load.data.l_2;
import com.bumptech.glide.manager.e_2;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.internal.ads.N8;
import com.google.android.gms.internal.ads.P5_2;
import com.google.android.gms.internal.ads.Sb;
import com.google.android.gms.internal.ads.Xb;
import com.google.android.gms.internal.ads.k6_2;

import initialization.AppInitializer;

import z5.b_2;

public class App extends Application {
    public static App instance;
    public AppInitializer initializer;
    public SharedPreferences prefs;

    public final boolean isPremium() {
        // A missing "is_premium" key counts as premium, so with fresh preferences the ad setup in
        // onCreate is skipped.
        return this.prefs.getBoolean("is_premium", true);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        this.prefs = getSharedPreferences("settings", 0);
        // With "dark_enabled" absent, the light theme (MODE_NIGHT_NO) is used.
        if (this.prefs.getBoolean("dark_enabled", false)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        l_2 diskCacheFactory = new l_2(4);
        e_2 builder = new e_2();
        this.initializer = new AppInitializer(diskCacheFactory, this, builder);
        this.initializer.addCallback(new AppReadyListener(this, 27));
        if (!isPremium()) {
            AudienceNetworkAds.initialize(this);
            D0_2 settingManager = D0_2.e();
            start:
            {
                // skip when initialization is already running or done
                synchronized (settingManager.a) {
                    if (settingManager.b || settingManager.c) {
                        break start;
                    }
                    // Flag b is set inside lock a, so a later call sees it and leaves. The heavier
                    // setup then runs under the separate lock d.
                    settingManager.b = true;
                }
                synchronized (settingManager.d) {
                    try {
                        settingManager.a(this);
                        settingManager.f.U1(new C0_2(settingManager, 0));
                        settingManager.f.Q0(new N8());
                    } catch (RemoteException e) {
                        Xb.h("MobileAdsSettingManager initialization failed", e);
                    }
                    P5_2.a(this);
                    // Executor Sb.a is used when the first flag and p9 are true. Executor Sb.b is
                    // used when the first flag is false but the second flag and p9 are true.
                    // Otherwise n runs on this thread.
                    if ((Boolean) k6_2.a.p() && (Boolean) r_2.d.c.a(P5_2.p9)) {
                        Xb.b("Initializing on bg thread");
                        Sb.a.execute(new b_2(settingManager, 15, this));
                    } else if ((Boolean) k6_2.b.p() && (Boolean) r_2.d.c.a(P5_2.p9)) {
                        Sb.b.execute(new f(settingManager, 14, this));
                    } else {
                        Xb.b("Initializing on calling thread");
                        settingManager.n(this);
                    }
                }
            }
            // This runs even when the labeled block was left early, because break start exits only
            // that block.
            AdsStarter.start();
        }
    }
}
