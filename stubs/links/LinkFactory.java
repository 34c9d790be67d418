// Stands in for Firebase Dynamic Links' FirebaseDynamicLinks under the names the map screen uses;
// the one g4.b_2 describes.
package links;

public final class LinkFactory {
    private static final LinkFactory INSTANCE = new LinkFactory();

    public static LinkFactory getInstance() {
        return INSTANCE;
    }

    public ShareLink.Builder createLink() {
        return new ShareLink.Builder();
    }
}
