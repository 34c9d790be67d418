// Stands in for Firebase Dynamic Links' DynamicLink under the shrunk name g4.a_2 (a is getUri):
// the long link made from the deep link and its parameters. a_3 is its Builder (c setLink,
// b the default domain, b the parameter bundle, a build).
package g4;

import android.net.Uri;
import android.os.Bundle;

public class a_2 {
    public static final String DEFAULT_DOMAIN = "https://example.page.link";
    private final Uri uri;

    public a_2(a_3 builder) {
        Uri.Builder long_ = Uri.parse(builder.domain).buildUpon().path("/");
        if (builder.link != null) {
            long_.appendQueryParameter("link", builder.link.toString());
        }
        for (String key : builder.b.keySet()) {
            Object value = builder.b.get(key);
            if (value != null) {
                long_.appendQueryParameter(key, value.toString());
            }
        }
        uri = long_.build();
    }

    public Uri a() {
        return uri;
    }

    public static class a_3 {
        public final Bundle b = new Bundle();
        public Uri link;
        /**
         * The domain starts set, so building always succeeds; the Firebase builder has no default
         * prefix and throws on build when none was set.
         */
        public String domain = DEFAULT_DOMAIN;

        public a_3 c(Uri link) {
            this.link = link;
            return this;
        }

        public a_3 b() {
            domain = DEFAULT_DOMAIN;
            return this;
        }

        public a_2 a() {
            return new a_2(this);
        }
    }
}
