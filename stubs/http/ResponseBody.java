// Stands in for OkHttp's ResponseBody under the invented name http.ResponseBody. See p6.D_2.
package http;

import p6.D_2;

public class ResponseBody extends D_2 {
    public ResponseBody(okhttp3.ResponseBody body) {
        super(body);
    }
}
