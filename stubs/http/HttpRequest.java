// Stands in for OkHttp's Request under the invented name http.HttpRequest (Builder and
// HttpRequestBuilder = Request.Builder). See p6.x_2.
package http;

import okhttp3.Request;
import p6.x_2;

public class HttpRequest extends x_2 {
    public HttpRequest(Request request) {
        super(request);
    }

    public static class Builder extends x_2.a_2 {
        @Override
        public HttpRequest build() {
            return new HttpRequest(builder.build());
        }
    }

    public static class HttpRequestBuilder extends Builder {
    }
}
