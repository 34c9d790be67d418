/*
 * Holds a static mode check and an OkHttp callback that ignores responses and prints the stack
 * trace of failed calls.
 */
package app.listeners;

import com.google.android.gms.internal.ads.UY;

import java.io.IOException;
import java.util.logging.Level;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class FipsCheckCallback implements Callback {
    /**
     * Mode 1 returns the negation of UY.a(). Any other mode returns true when UY.a() is false, and
     * otherwise returns whether Conscrypt reports a BoringSSL FIPS build, looked up by reflection.
     */
    public static boolean isFipsEnabled(int mode) {
        switch (mode - 1) {
            case 0:
                return !UY.a();
            default:
                if (UY.a()) {
                    Boolean bool;
                    try {
                        bool = (Boolean) Class.forName("org.conscrypt.Conscrypt").getMethod("isBoringSslFIPSBuild").invoke(null);
                    } catch (Exception e) {
                        Level level = Level.INFO;
                        UY.a.logp(level, "com.google.crypto.tink.config.internal.TinkFipsUtil", "checkConscryptIsAvailableAndUsesFipsBoringSsl", "Conscrypt is not available or does not support checking for FIPS build.");
                        // A missing Conscrypt class or method, or any failure while invoking it,
                        // is logged at INFO and counted as false.
                        bool = Boolean.FALSE;
                    }
                    return bool.booleanValue();
                }
                return true;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }
}
