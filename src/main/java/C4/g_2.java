package C4;

import android.app.Activity;

import utils.WindowHelper;

/** The same window set-up slot as WindowHelper, under the name R8 gave it. */
public final class g_2 {

    public static void s(Activity activity) {
        WindowHelper.applyEdgeToEdge(activity);
    }
}
