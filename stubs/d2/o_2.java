// Stand-in for a player library internal copied into app/ui/listeners/PremiumUpgradeClickListener; compile-only.
package d2;

public class o_2 {
    public TrackInfo a;
    public Object b;
    public Object c;
}
