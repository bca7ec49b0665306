// Stand-in for Google Mobile Ads VideoOptions.Builder (Y = start muted).
package K;

public class b_2 {
    public boolean Y;

    public b_2(int kind, boolean flag) {
    }
}
