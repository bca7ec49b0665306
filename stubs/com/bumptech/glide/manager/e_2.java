// Stand-in for an R8-merged class filed under Glide's package; App hands it to AppInitializer, which keeps it.
package com.bumptech.glide.manager;

public class e_2 {
}
