// Stands in for OkHttp's call factory under the invented name calls.ApiCall: newCall as in
// calls.CallFactory, and the other spellings the code uses for it (execute, create, send, start).
package calls;

import okhttp3.OkHttpClient;
import p6.x_2;
import t6.e_2;

public final class ApiCall extends CallFactory {
    public static e_2 execute(OkHttpClient factory, OkHttpClient client, x_2 request, boolean forWebSocket) {
        return newCall(factory, client, request, forWebSocket);
    }

    public static e_2 create(OkHttpClient factory, OkHttpClient client, x_2 request, boolean forWebSocket) {
        return newCall(factory, client, request, forWebSocket);
    }

    public static e_2 start(OkHttpClient factory, OkHttpClient client, x_2 request, boolean forWebSocket) {
        return newCall(factory, client, request, forWebSocket);
    }

    public static e_2 send(OkHttpClient factory, OkHttpClient client, x_2 request, boolean forWebSocket) {
        return newCall(factory, client, request, forWebSocket);
    }
}
