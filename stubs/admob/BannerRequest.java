// Stands in for Google Mobile Ads' AdRequest under the name Main_Activity uses; the request
// AdmobRequest describes.
package admob;

public class BannerRequest extends AdmobRequest {
    public BannerRequest(Builder builder) {
        super(builder);
    }
}
