// Stands in for OkHttp's RequestBody under the shrunk name p6.A_2 (a_2 = its companion: a creates
// a body from a string, c from a file). It holds the real request body.
package p6;

import java.io.File;

import okhttp3.RequestBody;

public abstract class A_2 {
    public static final a_2 a = new a_2();

    public final RequestBody body;

    public A_2(RequestBody body) {
        this.body = body;
    }

    public static z_2 c(File file, t_2 type) {
        return new z_2(RequestBody.create(type == null ? null : type.type, file));
    }

    public static final class a_2 {
        public static z_2 a(String content, t_2 type) {
            return new z_2(RequestBody.create(type == null ? null : type.type, content));
        }
    }
}
