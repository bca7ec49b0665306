// Stand-in for a camera library internal copied into app/preview; compile-only.
package util;

public class Holder {
    public Object value;
}
