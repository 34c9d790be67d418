// Stands in for OkHttp's MultipartBody under the invented name http.MultipartForm (Builder and
// FormBuilder = MultipartBody.Builder, FORM / FORM_DATA = MultipartBody.FORM). See p6.u_2.
package http;

import okhttp3.MultipartBody;
import p6.t_2;
import p6.u_2;

public class MultipartForm extends u_2 {
    public static final t_2 FORM = u_2.g;
    public static final t_2 FORM_DATA = u_2.g;

    public MultipartForm(MultipartBody body) {
        super(body);
    }

    public static class Builder extends u_2.a_2 {
        @Override
        public MultipartForm build() {
            return new MultipartForm(builder.build());
        }
    }

    public static class FormBuilder extends Builder {
    }
}
