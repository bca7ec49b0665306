// Stand-in for a camera library internal copied into app/preview; compile-only.
package quirks;

public class DeviceQuirks {
    public static DeviceQuirks instance;

    public Object get(Class<?> quirk) {
        throw new UnsupportedOperationException();
    }
}
