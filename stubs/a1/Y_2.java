// Stand-in for a player library internal copied into app/ui/listeners/PremiumUpgradeClickListener; compile-only.
package a1;

import v5.V_2;

public class Y_2 {
    public Y_2(X_2 group, V_2 indices) {
    }
}
