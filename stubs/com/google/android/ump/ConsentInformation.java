// Stands in for UMP's ConsentInformation (a canRequestAds, b requestConsentInfoUpdate).
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation {
    boolean a();

    void b(Activity activity, R3.e_2 params, R3.c_2 onUpdated, R3.b_2 onFailed);
}
