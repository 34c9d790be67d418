// Stands in for OkHttp's ResponseBody under the shrunk name p6.D_2 (f = string). The other
// spellings the app's response helpers use (string, asString, readString) read it the same way.
package p6;

import java.io.IOException;

import okhttp3.ResponseBody;

public class D_2 {
    public final ResponseBody body;

    public D_2(ResponseBody body) {
        this.body = body;
    }

    public final String f() throws IOException {
        return body.string();
    }

    public final String string() throws IOException {
        return f();
    }

    public final String asString() throws IOException {
        return f();
    }

    public final String readString() throws IOException {
        return f();
    }
}
