// Stand-in for an emoji library internal copied into app/preview; compile-only.
package tracing;

public class TraceHelper {
    public static int sdkInt;
}
