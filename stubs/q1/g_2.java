// Stand-in for a player library internal copied into app/ui/listeners/PremiumUpgradeClickListener; compile-only.
package q1;

import a1.Y_2;

public class g_2 {
    public g_2(h_2 parameters) {
    }

    public void e(Y_2 override) {
    }

    public void g(Object type) {
    }
}
