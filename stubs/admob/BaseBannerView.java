// Stands in for Google Mobile Ads' BaseAdView: an empty view; every load answers no fill (the
// listener's onResult, posted on the main looper).
package admob;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import adevents.AdEventCallback;
import adevents.AdLoadResult;

public class BaseBannerView extends FrameLayout {
    public String adUnitId;
    public b2.g_2 adSize;
    private AdEventCallback listener;

    public BaseBannerView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(b2.g_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdEventCallback listener) {
        this.listener = listener;
    }

    // loadAd
    public void b(AdmobRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onResult(new AdLoadResult(b2.l_2.NO_FILL, "No fill."));
            }
        });
    }

    /**
     * Does nothing; the real AdView pauses the ad's extra processing.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        listener = null;
    }
}
