// Stand-in for an AndroidX Activity internal (obfuscated name) copied into app/preview; compile-only.
package androidx.activity;

public class p_2 {
    public static void b(p_2 owner) {
    }
}
