// Stands in for UMP's ConsentInformation implementation under the name the privacy screen uses:
// each consent info update succeeds with consent not required, so ads may be requested. a is the
// consent store, c the form holder (c its form), d a lock, e whether a request is in flight;
// consentState.formReference holds the form (always none).
package dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

import consent.ConsentUpdateListener;

public class PolicyDialog {
    public final d3.i_2 a;
    public final FormHolder c = new FormHolder();
    public final FormHolder consentState = c;
    public final Object d = new Object();
    public boolean e;
    protected final Handler handler = new Handler(Looper.getMainLooper());

    public PolicyDialog(Context context) {
        a = new d3.i_2(context);
    }

    /**
     * Always true; UMP's answer depends on the stored consent status.
     */
    public boolean canRequestAds() {
        return true;
    }

    public void b(Activity activity, R3.e_2 params, ConsentUpdateListener onUpdated, Object onFailed) {
        // Params ignored, onFailed never called; UMP's update can fail.
        handler.post(onUpdated::onConsentUpdated);
    }

    public static final class FormHolder {
        public final AtomicReference<Object> c = new AtomicReference<>();
        public final AtomicReference<Object> formReference = c;
    }
}
