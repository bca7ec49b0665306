// Stand-in for a player library internal copied into app/ui/listeners/PremiumUpgradeClickListener; compile-only.
package v5;

public class C_2 {
    public static V_2 B(Object elements) {
        throw new UnsupportedOperationException();
    }
}
