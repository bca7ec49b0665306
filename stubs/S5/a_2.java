// Stand-in for Google Mobile Ads VideoOptions.
package S5;

public class a_2 {
    public boolean a;
    public boolean b;
    public boolean c;
}
