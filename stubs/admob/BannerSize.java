// Stands in for Google Mobile Ads' AdSize under the name Main_Activity uses; the size b2.g_2
// describes.
package admob;

public class BannerSize extends b2.g_2 {
    public static final BannerSize DEFAULT = new BannerSize(320, 50);
    public static final BannerSize INVALID = new BannerSize(0, 0);

    public BannerSize(int width, int height) {
        super(width, height);
    }
}
