// Stands in for OkHttp's Response under the invented name network.HttpResponse (body = its
// network.HttpResponseBody). See p6.B_2.
package network;

import p6.B_2;

public class HttpResponse extends B_2 {
    public final HttpResponseBody body;

    public HttpResponse(okhttp3.Response response) {
        super(response);
        this.body = response.body() == null ? null : new HttpResponseBody(response.body());
    }
}
