// Stands in for OkHttp's MediaType under the invented name http.MimeType (Factory.parse =
// MediaType.get). See p6.t_2.
package http;

import okhttp3.MediaType;
import p6.t_2;

public class MimeType extends t_2 {
    public MimeType(MediaType type) {
        super(type);
    }

    public static final class Factory {
        public static MimeType parse(String value) {
            return new MimeType(MediaType.get(value));
        }
    }
}
