// Stands in for Firebase Dynamic Links' DynamicLink under the names the map screen uses; the link
// g4.a_2 describes.
package links;

import android.net.Uri;
import android.os.Bundle;

public class ShareLink extends g4.a_2 {
    public ShareLink(Builder builder) {
        super(builder);
    }

    public Uri getUri() {
        return a();
    }

    public static class Builder extends g4.a_2.a_3 {
        public final Bundle params = b;

        public Builder setLink(Uri link) {
            c(link);
            return this;
        }

        public Builder setDefaults() {
            b();
            return this;
        }

        public ShareLink build() {
            return new ShareLink(this);
        }
    }
}
