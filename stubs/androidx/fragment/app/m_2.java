// Stand-in for a library internal copied into app/ui/listeners/DispatchRunnable; compile-only.
package androidx.fragment.app;

import android.content.DialogInterface;

public class m_2 {
    public DialogInterface.OnDismissListener a1;
    public DialogInterface i1;
}
