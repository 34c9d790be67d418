/*
 * Static helpers that build a request address by appending base then path to a caller-supplied
 * StringBuilder and passing its text to an OkHttp Request.Builder. The alias methods all delegate
 * to setUrl.
 */
package urls;

import okhttp3.Request;

/**
 * Sets a request's address from the server base and an endpoint path, joined in the given
 * StringBuilder. The code calls it under several names (setUrl, applyUrl, appendUrl, appendPath,
 * attach); they all do the same.
 */
public class UrlBuilder {
    /**
     * The builder is appended to, not cleared: base "B" and path "/p" give "B/p" only if sb starts
     * empty. Leftover text becomes a prefix of the address.
     */
    public static void setUrl(StringBuilder sb, String base, String path, Request.Builder requestBuilder) {
        sb.append(base);
        sb.append(path);
        requestBuilder.url(sb.toString());
    }

    public static void applyUrl(StringBuilder sb, String base, String path, Request.Builder requestBuilder) {
        setUrl(sb, base, path, requestBuilder);
    }

    public static void appendUrl(StringBuilder sb, String base, String path, Request.Builder requestBuilder) {
        setUrl(sb, base, path, requestBuilder);
    }

    public static void appendPath(StringBuilder sb, String base, String path, Request.Builder requestBuilder) {
        setUrl(sb, base, path, requestBuilder);
    }

    public static void attach(StringBuilder sb, String base, String path, Request.Builder requestBuilder) {
        setUrl(sb, base, path, requestBuilder);
    }
}
