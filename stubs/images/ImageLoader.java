// Stands in for Picasso under the invented name images.ImageLoader (get / getInstance = the shared
// Picasso of I4.v_2; load / loadUrl / loadFile = load).
package images;

import java.io.File;

import I4.v_2;

public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader get() {
        return INSTANCE;
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public ImageRequest load(String url) {
        return new ImageRequest(v_2.d().picasso.load(url));
    }

    public ImageRequest loadUrl(String url) {
        return load(url);
    }

    public ImageRequest load(File file) {
        return new ImageRequest(v_2.d().picasso.load(file));
    }

    public ImageRequest loadFile(File file) {
        return load(file);
    }
}
