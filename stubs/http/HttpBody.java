// Stands in for OkHttp's ResponseBody under the invented name http.HttpBody (string/asString read
// the reply); its static create makes a file request body as RequestBody.create does. See p6.D_2.
package http;

import java.io.File;

import okhttp3.ResponseBody;
import p6.A_2;
import p6.D_2;
import p6.t_2;
import p6.z_2;

public class HttpBody extends D_2 {
    public HttpBody(ResponseBody body) {
        super(body);
    }

    public static z_2 create(File file, t_2 type) {
        return A_2.c(file, type);
    }
}
