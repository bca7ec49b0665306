// Stand-in for a library internal copied into com/karumi/dexter/listener/SnackbarUtils; compile-only.
package B6;

import android.view.View;

import q5.k_2;

public class m_2 implements View.OnClickListener {
    public m_2(k_2 snackbar, int kind, View.OnClickListener listener) {
    }

    @Override
    public void onClick(View view) {
    }
}
