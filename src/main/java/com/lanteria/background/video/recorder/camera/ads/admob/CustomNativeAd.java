/*
 * A FrameLayout that shows a native ad in one of four layouts chosen by an XML attribute. In the
 * layout editor it only inflates that layout. At runtime it builds an ad loader with a listener,
 * native options and a loaded listener, and starts one request. It then inflates the layout as the
 * ad view and makes it its only child.
 */
package com.lanteria.background.video.recorder.camera.ads.admob;

import listeners.NativeAdListener;

import U3.b_2;
import U3.c_2;

import a4.F_2;
import a4.T0_2;
import a4.Y0_2;
import a4.r_2;
import a4.x0;
import a4.y0_2;

import adhelpers.NativeAdLoadedListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.K6_2;
import com.google.android.gms.internal.ads.P5_2;
import com.google.android.gms.internal.ads.Sb;
import com.google.android.gms.internal.ads.Xb;
import com.google.android.gms.internal.ads.k6_2;
import com.google.android.gms.internal.ads.w7;
import com.lanteria.background.video.recorder.camera.R;

import styleables.NativeAdAttrs;

public class CustomNativeAd extends FrameLayout {
    public NativeAdView adView;
    public int layoutId;
    public ShimmerFrameLayout shimmerContainer;

    public CustomNativeAd(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, NativeAdAttrs.ATTRS, 0, 0);
        int layoutType;
        try {
            // Attribute index 0 defaults to 1, so a view without it uses native_ad_type_1, and
            // values 1 to 4 each map to the matching layout.
            layoutType = a.getInt(0, 1);
        } finally {
            a.recycle();
        }
        if (layoutType != 1) {
            if (layoutType != 2) {
                if (layoutType != 3) {
                    if (layoutType == 4) {
                        this.layoutId = R.layout.native_ad_type_4;
                    }
                } else {
                    this.layoutId = R.layout.native_ad_type_3;
                }
            } else {
                this.layoutId = R.layout.native_ad_type_2;
            }
        } else {
            this.layoutId = R.layout.native_ad_type_1;
        }
        // Edit mode inflates the layout straight into this view and skips every ad loader call.
        if (isInEditMode()) {
            LayoutInflater.from(context).inflate(this.layoutId, this, true);
        } else {
            b_2 builder = new b_2(context, context.getString(R.string.admob_native_id));
            F_2 loaderBuilder = builder.b;
            NativeAdListener nativeAdListener = new NativeAdListener(this, 23, context);
            try {
                // A RemoteException here or from G1 is only logged, so the loader is still built
                // and the request still sent.
                loaderBuilder.O3(new w7(nativeAdListener, 1));
            } catch (RemoteException e) {
                Xb.h("Failed to add google native ad listener", e);
            }
            K.b_2 builder2 = new K.b_2(1, false);
            builder2.Y = true;
            // The video options take a = true from builder2.Y, with b and c false. They are
            // wrapped in T0_2 inside the options passed to G1.
            S5.a_2 videoOptions = new S5.a_2();
            videoOptions.a = builder2.Y;
            videoOptions.b = false;
            videoOptions.c = false;
            try {
                loaderBuilder.G1(new K6_2(4, false, -1, false, 1, new T0_2(videoOptions), false, 0, 0, false));
            } catch (RemoteException e) {
                Xb.h("Failed to specify native ad options", e);
            }
            builder.b(new NativeAdLoadedListener(this));
            c_2 adLoader = builder.a();
            x0 builder3 = new x0();
            builder3.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            y0_2 request = new y0_2(builder3);
            Context loaderContext = adLoader.a;
            P5_2.a(loaderContext);
            // When both flags read true the load is handed to executor Sb.b. Otherwise m1 is
            // called on this thread, and a RemoteException is only logged.
            if ((Boolean) k6_2.c.p() && (Boolean) r_2.d.c.a(P5_2.q9)) {
                Sb.b.execute(new z5.b_2(adLoader, 14, request));
            } else {
                try {
                    adLoader.b.m1(Y0_2.a(loaderContext, request));
                } catch (RemoteException e) {
                    Xb.e("Failed to load ad.", e);
                }
            }
            // The layout is inflated with no parent only after the load has been started.
            // removeAllViews then leaves the ad view as the sole child.
            this.adView = (NativeAdView) LayoutInflater.from(context).inflate(this.layoutId, null);
            this.shimmerContainer = this.adView.findViewById(R.id.native_ad_shimmer);
            removeAllViews();
            addView(this.adView);
        }
    }
}
