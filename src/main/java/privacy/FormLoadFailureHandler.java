/*
 * A consent form load failure only writes the error's two fields to the debug log. The activity is
 * kept but not touched.
 */
package privacy;

import android.util.Log;

import com.google.android.ump.UserMessagingPlatform;

import tat.example.ildar.seer.menu.Privacy_Activity;

/**
 * The consent form could not be loaded after the privacy reset: the error is only logged and the
 * privacy screen stays as it is.
 */
public final class FormLoadFailureHandler implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final Privacy_Activity activity;

    public FormLoadFailureHandler(Privacy_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormLoadFailure(R3.f_2 error) {
        // The two error fields are joined with a space. Nothing is retried or shown to the user.
        Log.d("llll", error.a + " " + error.b);
    }
}
