// Stand-in for an R8-merged class filed under Glide's package; App hands it to AppInitializer, which keeps it.
package com.bumptech.glide.load.data;

public class l_2 {
    public final int kind;

    public l_2(int kind) {
        this.kind = kind;
    }
}
