// Stand-in for an emoji library internal copied into app/preview; compile-only.
package fontconfig;

public class FontProviderHelper {
}
