// Stands in for Firebase Dynamic Links' DynamicLink under the names the group comments screen
// uses; the link g4.a_2 describes.
package app.links;

import android.net.Uri;
import android.os.Bundle;

public class ShareLinkBuilder extends g4.a_2 {
    public ShareLinkBuilder(Builder builder) {
        super(builder);
    }

    public Uri getUri() {
        return a();
    }

    public static class Builder extends g4.a_2.a_3 {
        public final Bundle parameters = b;

        public Builder setLink(Uri link) {
            c(link);
            return this;
        }

        public Builder applyDefaults() {
            b();
            return this;
        }

        public ShareLinkBuilder build() {
            return new ShareLinkBuilder(this);
        }
    }
}
