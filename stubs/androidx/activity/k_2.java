// Stand-in for an AndroidX Activity internal (obfuscated name) copied into app/preview; compile-only.
package androidx.activity;

public class k_2 {
    public Runnable Y;
}
