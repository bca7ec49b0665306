// Stand-in for a library internal copied into com/karumi/dexter/listener/SnackbarUtils; compile-only.
package q5;

import java.lang.ref.WeakReference;

public class l_2 {
    public WeakReference<d_2> a;
    public int b;

    public l_2(int duration, d_2 callback) {
    }
}
