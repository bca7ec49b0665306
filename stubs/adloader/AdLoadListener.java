// Stand-in for the Google Mobile Ads remote ad load listener.
package adloader;

import android.os.RemoteException;

public interface AdLoadListener {
    void onAdFailedToLoad(int code) throws RemoteException;
}
