/*
 * Returns 0 for any DivViewConfig, including null, without reading it.
 */
package app.div.bridge;

import com.yandex.div.core.DivViewConfig;

public final class DivViewConfigHelper {
    public static int getDefaultConfigValue(DivViewConfig config) {
        return 0;
    }
}
