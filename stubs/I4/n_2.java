// Stands in for Picasso's LruCache under the shrunk name I4.n_2: a = the bitmap LruCache inside it,
// keyed by request key.
package I4;

import android.util.LruCache;

public final class n_2 {
    public final LruCache a;

    public n_2(LruCache cache) {
        this.a = cache;
    }
}
