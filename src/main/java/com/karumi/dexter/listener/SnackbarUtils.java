/*
 * Shows a message built on Material's SnackbarContentLayout on a host container found above a
 * given view. show picks the host, inflates and fills the content, and works out an
 * accessibility-aware timeout. It then takes the lock of the object from h_2.o() and either
 * updates the record held in h0 or stores one in i0.
 */
package com.karumi.dexter.listener;

import B6.m_2;

import K2.h_2;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.R;
import com.google.android.material.snackbar.SnackbarContentLayout;

import q5.d_2;
import q5.e_2;
import q5.k_2;
import q5.l_2;

public class SnackbarUtils {
    /**
     * The climb stops at the first CoordinatorLayout, or at a FrameLayout with the fixed id tested
     * below. Any other FrameLayout is kept only as a fallback, and a higher one replaces it.
     * Example: a view inside FrameLayout A, inside a LinearLayout, inside FrameLayout B, with no
     * CoordinatorLayout and neither frame having that id, ends with B as host.
     */
    public static void show(View view, String text, int duration, String actionText, View.OnClickListener listener, e_2 callback) {
        ViewGroup viewGroup = null;
        View current = view;
        do {
            if (current instanceof CoordinatorLayout) {
                viewGroup = (ViewGroup) current;
                break;
            } else if (current instanceof FrameLayout) {
                if (current.getId() == 16908290) {
                    viewGroup = (ViewGroup) current;
                    break;
                } else {
                    viewGroup = (ViewGroup) current;
                }
            }
            if (current != null) {
                ViewParent parent = current.getParent();
                current = parent instanceof View ? (View) parent : null;
            }
        } while (current != null);
        if (viewGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        Context context = viewGroup.getContext();
        LayoutInflater from = LayoutInflater.from(context);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(k_2.C);
        // Both attribute lookups default to -1, and if either is missing from the theme the design
        // layout is inflated instead of the mtrl one. The array is recycled first because only
        // these two ids are read from it.
        int resourceId = obtainStyledAttributes.getResourceId(0, -1);
        int resourceId2 = obtainStyledAttributes.getResourceId(1, -1);
        obtainStyledAttributes.recycle();
        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) from.inflate((resourceId == -1 || resourceId2 == -1) ? R.layout.design_layout_snackbar_include : R.layout.mtrl_layout_snackbar_include, viewGroup, false);
        k_2 snackbar = new k_2(context, viewGroup, snackbarContentLayout, snackbarContentLayout);
        ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView().setText(text);
        snackbar.k = duration;
        // The action button is changed only when both text and listener are given. An empty text
        // then hides the button, clears its listener and sets B to false, while other text shows
        // it with a wrapper around the listener.
        if (!(actionText == null || listener == null)) {
            Button actionView = ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView();
            if (TextUtils.isEmpty(actionText)) {
                actionView.setVisibility(8);
                actionView.setOnClickListener((View.OnClickListener) null);
                snackbar.B = false;
            } else {
                snackbar.B = true;
                actionView.setVisibility(0);
                actionView.setText(actionText);
                actionView.setOnClickListener(new m_2(snackbar, 3, listener));
            }
        }
        h_2 manager = h_2.o();
        int snackbarDuration = snackbar.k;
        // The timeout stays -2 when the duration is -2. Otherwise, from API 29 the accessibility
        // manager's recommended value is used. Below API 29 the raw duration is used unless an
        // action is shown and touch exploration is on. Example: duration 3000 on API 28 with an
        // action and touch exploration enabled keeps -2.
        int timeout = -2;
        if (snackbarDuration != -2) {
            int sdkInt = Build.VERSION.SDK_INT;
            AccessibilityManager accessibilityManager = snackbar.A;
            if (sdkInt >= 29) {
                // icons and text, plus controls when an action is shown
                int flags = 3;
                if (snackbar.B) {
                    flags = 7;
                }
                timeout = accessibilityManager.getRecommendedTimeoutMillis(snackbarDuration, flags);
            } else if (!snackbar.B || !accessibilityManager.isTouchExplorationEnabled()) {
                timeout = snackbarDuration;
            }
        }
        d_2 managerCallback = snackbar.t;
        // If q matches, the active record gets the new timeout and its pending Handler messages
        // are dropped before w is called. Otherwise i0 is reused only when it already holds this
        // same callback, and y runs when h0 is null or g(h0, 4) is false.
        synchronized (manager.Y) {
            if (manager.q(managerCallback)) {
                l_2 currentRecord = (l_2) manager.h0;
                currentRecord.b = timeout;
                ((Handler) manager.Z).removeCallbacksAndMessages(currentRecord);
                manager.w((l_2) manager.h0);
            } else {
                boolean isNext = false;
                l_2 nextRecord = (l_2) manager.i0;
                if (nextRecord != null && managerCallback != null && nextRecord.a.get() == managerCallback) {
                    isNext = true;
                }
                if (isNext) {
                    ((l_2) manager.i0).b = timeout;
                } else {
                    manager.i0 = new l_2(timeout, managerCallback);
                }
                l_2 activeRecord = (l_2) manager.h0;
                if (activeRecord == null || !manager.g(activeRecord, 4)) {
                    manager.h0 = null;
                    manager.y();
                }
            }
        }
    }
}
