// Stands in for OkHttp's MultipartBody under the invented name http.FormBody (FormBuilder =
// MultipartBody.Builder; FORM and its other spellings = MultipartBody.FORM). See p6.u_2.
package http;

import okhttp3.MultipartBody;
import p6.t_2;
import p6.u_2;

public class FormBody extends u_2 {
    public static final t_2 FORM = u_2.g;
    public static final t_2 FORM_TYPE = u_2.g;
    public static final t_2 MEDIA_TYPE = u_2.g;
    public static final t_2 mediaType = u_2.g;

    public FormBody(MultipartBody body) {
        super(body);
    }

    public static class FormBuilder extends u_2.a_2 {
        @Override
        public FormBody build() {
            return new FormBody(builder.build());
        }
    }
}
