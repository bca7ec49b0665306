// Stand-in for a library internal copied into app/ui/listeners/ActionReceiver; compile-only.
package media;

public class Platform {
    public static int sdkVersion;
}
