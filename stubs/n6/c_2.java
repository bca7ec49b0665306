// Stand-in for Google Mobile Ads AdRequest.Builder.
package n6;

public class c_2 {
    public c_2(int kind) {
    }
}
