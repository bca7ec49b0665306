/*
 * Purchase-signature check: r returns false for any signed data and signature, so every purchase
 * is treated as not verified.
 */
package com.google.android.gms.internal.play_billing;

import java.io.IOException;

/**
 * The app's purchase-signature check (R8 filed it in this package). Checking a signature needs the
 * app's public licence key; this tree holds none and none may be made, so every purchase is
 * refused.
 */
public final class B_2 {
    public static boolean r(String signedData, String signature) throws IOException {
        return false;
    }
}
