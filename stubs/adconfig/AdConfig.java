package adconfig;

import com.google.android.gms.internal.ads.ka;

/**
 * Stand-in for Google Mobile Ads' client flag configuration (renamed): flagStore.read gives each
 * flag its default value.
 */
public class AdConfig {

    public static final AdConfig instance = new AdConfig();

    public final FlagStore flagStore = new FlagStore();

    public static class FlagStore {
        public Object read(ka flag) {
            return flag.value;
        }
    }
}
