/*
 * Holds two small platform helpers. One turns on TLS session tickets for an SSLSocket through
 * SSLSockets. The other builds a BlendModeColorFilter from any color and blend mode.
 */
package util.graphics;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public final class SslUtils {

    public static void enableSessionTickets(SSLSocket sslSocket) {
        SSLSockets.setUseSessionTickets(sslSocket, true);
    }

    public static BlendModeColorFilter colorFilter(int color, BlendMode blendMode) {
        return new BlendModeColorFilter(color, blendMode);
    }
}
