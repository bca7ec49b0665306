// Stand-in for a player library internal copied into app/ui/listeners/PremiumUpgradeClickListener; compile-only.
package d2;

import android.widget.PopupWindow;

public class ControlView {
    public PopupWindow r0;
}
