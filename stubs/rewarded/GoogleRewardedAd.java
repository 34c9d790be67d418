// Stands in for Google Mobile Ads' RewardedAd: every load answers no fill (posted on the main
// looper), so no ad is ever shown and no reward is ever granted.
package rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adcallbacks.AdLoadCallback;
import admob.AdmobRequest;
import admob.LoadError;
import rewards.RewardListener;

public abstract class GoogleRewardedAd {
    public static void load(Context context, String adUnitId, AdmobRequest request, AdLoadCallback callback) {
        // Google's RewardedAd.load fetches an ad over the network instead.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new LoadError(b2.l_2.NO_FILL, "No fill.")));
    }

    public abstract void setContentCallback(b2.k_2 callback);

    public abstract void show(Activity activity, RewardListener listener);
}
