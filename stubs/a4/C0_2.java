// Stand-in for the Google Mobile Ads initialization callback.
package a4;

public class C0_2 {
    public C0_2(D0_2 settingManager, int kind) {
    }
}
