// Stands in for OkHttp's Response under the shrunk name p6.B_2: the response a p6.b_2 listener is
// told of. It holds the real response.
package p6;

import okhttp3.Response;

public class B_2 {
    public final Response response;

    public B_2(Response response) {
        this.response = response;
    }
}
