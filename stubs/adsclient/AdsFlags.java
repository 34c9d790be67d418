// Stands in for Google Mobile Ads' flag values: each flag key reads its default.
package adsclient;

import com.google.android.gms.internal.ads.ka;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class AdsFlags {
    public static final AdsFlags instance = new AdsFlags();
    public final Map<Object, Object> values = new AbstractMap<Object, Object>() {
        @Override
        public Object get(Object key) {
            return key instanceof ka ? ((ka) key).value : null;
        }

        @Override
        public Set<Entry<Object, Object>> entrySet() {
            return Collections.emptySet();
        }
    };
}
