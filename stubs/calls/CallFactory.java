// Stands in for OkHttp's call factory under the invented name calls.CallFactory (newCall = a new
// call of the client for one request, as I4.s_2.a).
package calls;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import p6.x_2;
import t6.e_2;

public class CallFactory {
    public static e_2 newCall(OkHttpClient factory, OkHttpClient client, x_2 request, boolean forWebSocket) {
        return new e_2(client, request, forWebSocket);
    }

    public static e_2 newCall(OkHttpClient factory, OkHttpClient client, Request request, boolean forWebSocket) {
        return new e_2(client, request, forWebSocket);
    }
}
