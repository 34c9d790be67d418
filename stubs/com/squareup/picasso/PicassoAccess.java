// Part of the Picasso adapter (I4.v_2 / I4.n_2): reads the bitmap LruCache inside the shared
// Picasso's default memory cache (com.squareup.picasso.LruCache), which Picasso keeps
// package-private.
package com.squareup.picasso;

public final class PicassoAccess {
    public static android.util.LruCache<String, ?> memoryCache(Picasso picasso) {
        return ((LruCache) picasso.cache).cache;
    }
}
