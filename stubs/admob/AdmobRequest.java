// Stands in for Google Mobile Ads' AdRequest (and its Builder).
package admob;

public class AdmobRequest {
    /**
     * Ignores the builder.
     */
    public AdmobRequest(Builder builder) {
    }

    public static class Builder {
    }
}
