// Stand-in for the Google Mobile Ads settings interface; with no ad service it keeps nothing.
package a4;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.N8;

public class a0_2 {
    /** Registers the initialization callback. */
    public void U1(C0_2 callback) throws RemoteException {
    }

    /** Sets the mediation adapter creator. */
    public void Q0(N8 creator) throws RemoteException {
    }
}
