// Stands in for OkHttp's Request under the shrunk name p6.x_2 (a_2 = Builder with d = url,
// c = method, a = build). The builder also answers to the real names url/method/build.
package p6;

import okhttp3.Request;

public class x_2 {
    public final Request request;

    public x_2(Request request) {
        this.request = request;
    }

    @Override
    public String toString() {
        return request.toString();
    }

    public static class a_2 {
        public final Request.Builder builder = new Request.Builder();

        public final a_2 d(String url) {
            builder.url(url);
            return this;
        }

        public final a_2 url(String url) {
            return d(url);
        }

        public final a_2 c(String method, A_2 body) {
            builder.method(method, body == null ? null : body.body);
            return this;
        }

        public final a_2 method(String method, A_2 body) {
            return c(method, body);
        }

        public final x_2 a() {
            return new x_2(builder.build());
        }

        public x_2 build() {
            return a();
        }
    }
}
