// Stand-in for a player library internal copied into app/ui/listeners/PremiumUpgradeClickListener; compile-only.
package a1;

public interface S_2 {
}
