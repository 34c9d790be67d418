// Stands in for OkHttp's Response under the shrunk name p6.B_2 (d = isSuccessful, i = body).
package p6;

import okhttp3.Response;

public class B_2 {
    public final Response response;
    public final D_2 i;

    public B_2(Response response) {
        this.response = response;
        this.i = response.body() == null ? null : new D_2(response.body());
    }

    public final boolean d() {
        return response.isSuccessful();
    }

    public final boolean isSuccessful() {
        return d();
    }

    @Override
    public String toString() {
        return response.toString();
    }
}
