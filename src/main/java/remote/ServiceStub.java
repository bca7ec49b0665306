/*
 * Abstract Binder base for the receiving side of the service interface; it declares only a zero
 * constant.
 */
package remote;

import android.os.Binder;
import android.os.IInterface;

public abstract class ServiceStub extends Binder implements ServiceInterface, IInterface {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
