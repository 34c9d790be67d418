// Stands in for Google Mobile Ads' InterstitialAd under the shrunk name k2.a_2 (b is load): every
// load answers no fill (c on the callback, posted on the main looper).
package k2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class a_2 extends adholder.InterstitialHolder {
    public static void b(Context context, String adUnitId, admob.AdmobRequest request, b_2 callback) {
        // Never reports a loaded ad, unlike Google Mobile Ads.
        new Handler(Looper.getMainLooper()).post(() -> callback.c(b2.l_2.noFill()));
    }
}
