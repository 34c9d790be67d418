// Stands in for OkHttp's RealCall under the invented name httpcall.HttpCall (enqueue as in t6.e_2).
package httpcall;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import p6.x_2;
import t6.e_2;

public class HttpCall extends e_2 {
    public HttpCall(OkHttpClient client, Request request, boolean forWebSocket) {
        super(client, request, forWebSocket);
    }

    public HttpCall(OkHttpClient client, x_2 request, boolean forWebSocket) {
        super(client, request, forWebSocket);
    }
}
