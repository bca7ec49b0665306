// Stand-in for the Google Mobile Ads AdRequest data.
package a4;

public class y0_2 {
    public y0_2(x0 builder) {
    }
}
