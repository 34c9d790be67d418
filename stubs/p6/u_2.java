// Stands in for OkHttp's MultipartBody under the shrunk name p6.u_2 (g = FORM; a_2 = Builder with
// d = setType, a/b = addFormDataPart, c = build). The builder also answers to the longer names the
// app's other request helpers use.
package p6;

import okhttp3.MultipartBody;

public class u_2 extends A_2 {
    public static final t_2 g = new t_2(MultipartBody.FORM);

    public u_2(MultipartBody body) {
        super(body);
    }

    public static class a_2 {
        public final MultipartBody.Builder builder = new MultipartBody.Builder();

        public final void d(t_2 type) {
            builder.setType(type.type);
        }

        public final void setType(t_2 type) {
            d(type);
        }

        public final a_2 a(String name, String value) {
            builder.addFormDataPart(name, value);
            return this;
        }

        public final a_2 b(String name, String fileName, A_2 body) {
            builder.addFormDataPart(name, fileName, body.body);
            return this;
        }

        public final a_2 addFormDataPart(String name, String value) {
            return a(name, value);
        }

        public final a_2 addFormDataPart(String name, String fileName, A_2 body) {
            return b(name, fileName, body);
        }

        public final a_2 addPart(String name, String value) {
            return a(name, value);
        }

        public final a_2 addPart(String name, String fileName, A_2 body) {
            return b(name, fileName, body);
        }

        public final a_2 addField(String name, String value) {
            return a(name, value);
        }

        public final a_2 add(String name, String value) {
            return a(name, value);
        }

        public final a_2 addFile(String name, String fileName, A_2 body) {
            return b(name, fileName, body);
        }

        public final u_2 c() {
            return new u_2(builder.build());
        }

        public u_2 build() {
            return c();
        }
    }
}
