// Stand-in for the Google Mobile Ads initialization status remote callback.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

public interface c8 {
    void Y1(List statuses) throws RemoteException;
}
