/*
 * Client-side wrapper around a remote IBinder. It sends a caller-prepared request Parcel as a
 * transaction and hands back the reply Parcel.
 */
package remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy implements ServiceInterface, IInterface {
    public final IBinder binder;

    public ServiceProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    /**
     * Transacts synchronously (flags 0). The request parcel is always recycled in finally, and the
     * returned reply belongs to the caller, who must recycle it.
     */
    public final Parcel transact(Parcel parcel, int i) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(i, parcel, reply, 0);
            // Rethrows any exception the remote side wrote into the reply before the reply is
            // handed back.
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            // On a runtime failure the reply is recycled here before rethrowing, since the caller
            // never receives it.
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }
}
