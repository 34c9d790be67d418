// Stands in for OkHttp's call factory under the shrunk name I4.s_2 (a = new call of the client for
// one request; the second client argument and the flag are the real factory's own).
package I4;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import p6.x_2;
import t6.e_2;

public final class s_2 {
    public static e_2 a(OkHttpClient factory, OkHttpClient client, x_2 request, boolean forWebSocket) {
        return new e_2(client, request, forWebSocket);
    }

    public static e_2 a(OkHttpClient factory, OkHttpClient client, Request request, boolean forWebSocket) {
        return new e_2(client, request, forWebSocket);
    }
}
