// Stands in for OkHttp's Response under the invented name http.Response (body = its
// http.ResponseBody). See p6.B_2.
package http;

import p6.B_2;

public class Response extends B_2 {
    public final ResponseBody body;

    public Response(okhttp3.Response response) {
        super(response);
        this.body = response.body() == null ? null : new ResponseBody(response.body());
    }
}
