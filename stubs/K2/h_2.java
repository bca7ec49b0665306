// Stand-in for a library internal copied into com/karumi/dexter/listener/SnackbarUtils; compile-only.
package K2;

import q5.d_2;
import q5.l_2;

public class h_2 {
    public Object Y;
    public Object Z;
    public Object h0;
    public Object i0;

    public static h_2 o() {
        throw new UnsupportedOperationException();
    }

    public boolean q(d_2 callback) {
        throw new UnsupportedOperationException();
    }

    public void w(l_2 record) {
    }

    public boolean g(l_2 record, int event) {
        throw new UnsupportedOperationException();
    }

    public void y() {
    }
}
