// Stand-in for the Google Mobile Ads VideoOptions parcel.
package a4;

public class T0_2 {
    public T0_2(S5.a_2 videoOptions) {
    }
}
