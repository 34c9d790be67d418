// Stands in for Google Mobile Ads' InterstitialAd under the name Main_Activity uses (e is show);
// never made: every load answers no fill.
package adholder;

import android.app.Activity;

public abstract class InterstitialHolder {
    public b2.k_2 contentCallback;

    // setFullScreenContentCallback
    public void c(b2.k_2 callback) {
        contentCallback = callback;
    }

    // show
    public abstract void e(Activity activity);
}
