// Stand-in for the Google Mobile Ads NativeAdOptions parcel.
package com.google.android.gms.internal.ads;

import a4.T0_2;

public class K6_2 {
    public K6_2(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
            int adChoicesPlacement, T0_2 videoOptions, boolean customMuteThisAd, int mediaAspectRatio,
            int swipeDirection, boolean swipeToClick) {
    }
}
