// Stand-in for a library internal copied into com/karumi/dexter/listener/SnackbarUtils; compile-only.
package q5;

import android.content.Context;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.snackbar.SnackbarContentLayout;

public class k_2 extends h_2 {
    public static int[] C;
    public ViewGroup i;
    public int k;
    public boolean B;
    public AccessibilityManager A;
    public d_2 t;

    /**
     * This constructor is empty; Material's bottom bar builds its snackbar view.
     */
    public k_2(Context context, ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout contentViewCallback) {
    }
}
