// Stands in for Firebase Dynamic Links' FirebaseDynamicLinks under the names the map, city, feed
// and group comments screens use; the one g4.b_2 describes.
package links;

public final class DynamicLinks {
    private static final DynamicLinks INSTANCE = new DynamicLinks();

    public static DynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createLink() {
        return new DynamicLink.Builder();
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }

    public DynamicLink.Builder newLink() {
        return new DynamicLink.Builder();
    }
}
