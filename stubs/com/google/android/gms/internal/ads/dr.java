// Stands in for UMP's form-load success step (shrunk name dr): shows the loaded form, and the
// listener hears when it is dismissed.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

public final class dr implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final Activity activity;
    public final R3.a_2 listener;

    public dr(Activity activity, R3.a_2 listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm form) {
        form.show(activity, listener);
    }
}
