package X1;

import android.os.Bundle;
import android.os.IBinder;

/**
 * Stand-in for ExoPlayer's BundleUtil (obfuscated as X1.b_2): a() reads a binder from a bundle.
 */
public class b_2 {

    public static IBinder a(Bundle bundle, String key) {
        return bundle.getBinder(key);
    }
}
