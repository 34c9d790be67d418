// Stands in for Firebase Dynamic Links' DynamicLink under the names the map, city, feed and group
// comments screens use; the link g4.a_2 describes.
package links;

import android.net.Uri;
import android.os.Bundle;

public class DynamicLink extends g4.a_2 {
    public DynamicLink(Builder builder) {
        super(builder);
    }

    public Uri getUri() {
        return a();
    }

    public static class Builder extends g4.a_2.a_3 {
        public final Bundle parameters = b;
        public final Bundle params = b;

        public Builder setLink(Uri link) {
            c(link);
            return this;
        }

        public Builder applyDefaults() {
            b();
            return this;
        }

        public Builder setDefaultDomain() {
            b();
            return this;
        }

        public Builder setDefaults() {
            b();
            return this;
        }

        public DynamicLink build() {
            return new DynamicLink(this);
        }
    }
}
