// Stand-in for Google Mobile Ads AdRequest.
package U3;

public class d_2 {
    public d_2(n6.c_2 builder) {
    }
}
