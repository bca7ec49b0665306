// Stand-in for a Google Mobile Ads remote callback.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface Za {
    void D(int code) throws RemoteException;
}
