// Stand-in for a player library internal copied into app/ui/listeners/PremiumUpgradeClickListener; compile-only.
package q1;

public class h_2 {
    public h_2(g_2 builder) {
    }
}
