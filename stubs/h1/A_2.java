// Stand-in for a player library internal copied into app/ui/listeners/PremiumUpgradeClickListener; compile-only.
package h1;

import q1.h_2;

public interface A_2 {
    h_2 k0();

    void w0(h_2 parameters);
}
