// Stands in for OkHttp's MediaType under the invented name http.ContentType (Factory.parse =
// MediaType.get). See p6.t_2.
package http;

import okhttp3.MediaType;
import p6.t_2;

public class ContentType extends t_2 {
    public ContentType(MediaType type) {
        super(type);
    }

    public static final class Factory {
        public static ContentType parse(String value) {
            return new ContentType(MediaType.get(value));
        }
    }
}
