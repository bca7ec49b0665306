// Stand-in for a player library internal copied into app/ui/listeners/PremiumUpgradeClickListener; compile-only.
package d2;

public class TrackInfo {
    public TrackGroupInfo b;
}
