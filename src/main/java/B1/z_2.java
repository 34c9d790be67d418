package B1;

import p6.x_2;
import urls.UrlBuilder;

/**
 * The request-address helper under its shrunk name: b sets the request's address to base + path.
 */
public final class z_2 {
    public static void b(StringBuilder sb, String base, String path, x_2.a_2 requestBuilder) {
        UrlBuilder.setUrl(sb, base, path, requestBuilder);
    }
}
