// Stands in for Google Mobile Ads' AdView under the name Main_Activity uses; the view
// BaseBannerView describes.
package admob;

import android.content.Context;

public class BannerView extends BaseBannerView {
    public BannerView(Context context) {
        super(context);
    }
}
