// Stands in for OkHttp's Response under the invented name http.HttpResponse (body = its
// http.HttpBody). See p6.B_2.
package http;

import p6.B_2;

public class HttpResponse extends B_2 {
    public final HttpBody body;

    public HttpResponse(okhttp3.Response response) {
        super(response);
        this.body = response.body() == null ? null : new HttpBody(response.body());
    }
}
