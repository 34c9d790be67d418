// Stands in for Google Mobile Ads' AdView under the shrunk name b2.h_2; the view BaseBannerView
// describes.
package b2;

import android.content.Context;

public class h_2 extends admob.BannerView {
    public h_2(Context context) {
        super(context);
    }
}
