// Stands in for OkHttp's MultipartBody under the invented name http.FormDataBody (Builder =
// MultipartBody.Builder, FORM = MultipartBody.FORM). See p6.u_2.
package http;

import okhttp3.MultipartBody;
import p6.t_2;
import p6.u_2;

public class FormDataBody extends u_2 {
    public static final t_2 FORM = u_2.g;

    public FormDataBody(MultipartBody body) {
        super(body);
    }

    public static class Builder extends u_2.a_2 {
        @Override
        public FormDataBody build() {
            return new FormDataBody(builder.build());
        }
    }
}
