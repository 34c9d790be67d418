package app.callbacks2;

import android.content.Context;
import android.os.PowerManager;

/**
 * Looks up the power service; the result is not used.
 */
@Deprecated
public final class PowerManagerProbe {
    public PowerManagerProbe(Context initialContext) {
        Context appContext = initialContext.getApplicationContext();
        // The service reference is dropped when the constructor returns, and no state is kept.
        PowerManager powerManager = (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
    }
}
