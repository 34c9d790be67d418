// Stands in for OkHttp's RequestBody factory under the invented name http.RequestContent
// (create = RequestBody.create for a file). See p6.A_2.
package http;

import java.io.File;

import p6.A_2;
import p6.t_2;
import p6.z_2;

public final class RequestContent {
    public static z_2 create(File file, t_2 type) {
        return A_2.c(file, type);
    }

    public static z_2 ofFile(File file, t_2 type) {
        return A_2.c(file, type);
    }
}
