// Stands in for OkHttp's ResponseBody under the invented name network.HttpResponseBody. See p6.D_2.
package network;

import okhttp3.ResponseBody;
import p6.D_2;

public class HttpResponseBody extends D_2 {
    public HttpResponseBody(ResponseBody body) {
        super(body);
    }
}
