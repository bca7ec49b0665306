// Stand-in for the Google Mobile Ads AdRequest builder data (test device ids in d).
package a4;

import java.util.HashSet;

public class x0 {
    public final HashSet<String> d = new HashSet<>();
}
