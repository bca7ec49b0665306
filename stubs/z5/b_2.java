// Stand-in for a Google Mobile Ads background runnable: 15 initializes, 14 sends an ad request.
package z5;

import U3.c_2;

import a4.D0_2;
import a4.Y0_2;
import a4.y0_2;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.Xb;

public class b_2 implements Runnable {
    public final Object a;
    public final int kind;
    public final Object c;

    public b_2(Object a, int kind, Object c) {
        this.a = a;
        this.kind = kind;
        this.c = c;
    }

    @Override
    public void run() {
        if (this.kind == 15) {
            ((D0_2) this.a).n((Context) this.c);
        } else if (this.kind == 14) {
            c_2 loader = (c_2) this.a;
            try {
                loader.b.m1(Y0_2.a(loader.a, (y0_2) this.c));
            } catch (RemoteException e) {
                Xb.e("Failed to load ad.", e);
            }
        }
    }
}
