// Stands in for Firebase Dynamic Links' FirebaseDynamicLinks under the names the group comments
// screen uses; the one g4.b_2 describes.
package app.links;

public final class ShareLinks {
    private static final ShareLinks INSTANCE = new ShareLinks();

    public static ShareLinks getInstance() {
        return INSTANCE;
    }

    public ShareLinkBuilder.Builder newLink() {
        return new ShareLinkBuilder.Builder();
    }
}
