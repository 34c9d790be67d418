/*
 * Shows a loaded consent form on the privacy screen unless the screen is finishing. Closing the
 * form only logs an error, if there is one.
 */
package privacy;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

import tat.example.ildar.seer.menu.Privacy_Activity;

/**
 * The consent form was loaded after the privacy reset (PrivacyConsentCallback): it is shown on the
 * privacy screen; closing it only logs an error, if any.
 */
public final class FormLoadSuccessHandler implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final Privacy_Activity activity;

    public FormLoadSuccessHandler(Privacy_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm form) {
        // A form that loads after the screen has started finishing is dropped, so it is never
        // shown on a closing window.
        if (activity.isFinishing()) {
            return;
        }
        form.show(activity, error -> {
            // A normal close passes a null error and logs nothing.
            if (error != null) {
                Log.d("llll", error.b);
            }
        });
    }
}
