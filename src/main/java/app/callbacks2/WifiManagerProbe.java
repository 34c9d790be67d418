package app.callbacks2;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Looks up the Wi-Fi service; the result is not used.
 */
@Deprecated
public final class WifiManagerProbe {
    public WifiManagerProbe(Context initialContext) {
        Context appContext = initialContext.getApplicationContext();
        // The Wi-Fi manager is looked up through the application context and then dropped, so the
        // constructor keeps no state.
        android.net.wifi.WifiManager wm = (android.net.wifi.WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
    }
}
