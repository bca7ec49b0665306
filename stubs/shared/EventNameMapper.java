// Stand-in for a library internal copied into analytics/EventForwarder; compile-only.
package shared;

public class EventNameMapper {
    public static String[] sourceNames;
    public static String[] targetNames;

    public static String map(String name, String[] from, String[] to) {
        throw new UnsupportedOperationException();
    }
}
