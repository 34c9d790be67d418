// Reads the bitmap LruCache inside the shared Picasso's default memory cache
// (com.squareup.picasso.LruCache), which Picasso keeps package-private.
package com.squareup.picasso;

public final class PicassoAccess {
    public static android.util.LruCache<String, ?> memoryCache(Picasso picasso) {
        return ((LruCache) picasso.cache).cache;
    }
}
