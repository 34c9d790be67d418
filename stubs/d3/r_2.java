// Stands in for UMP's consent form loader (shrunk name d3.r_2; load is the same call under the
// privacy screen's name): no consent form is available here, so each load fails.
package d3;

import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.UserMessagingPlatform;

public final class r_2 {
    public void a(UserMessagingPlatform.OnConsentFormLoadSuccessListener onLoaded,
            UserMessagingPlatform.OnConsentFormLoadFailureListener onFailed) {
        // onLoaded never runs; UMP fetches the form over the network.
        new Handler(Looper.getMainLooper()).post(() -> onFailed.onConsentFormLoadFailure(new R3.f_2(1, "No available form can be built.")));
    }

    public void load(UserMessagingPlatform.OnConsentFormLoadSuccessListener onLoaded,
            UserMessagingPlatform.OnConsentFormLoadFailureListener onFailed) {
        a(onLoaded, onFailed);
    }
}
