// Stand-in for a player library internal copied into app/ui/listeners/PremiumUpgradeClickListener; compile-only.
package A1;

public interface f {
    boolean G(int command);
}
