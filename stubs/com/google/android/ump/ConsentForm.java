// Stands in for UMP's ConsentForm (never produced: no consent form is available here).
package com.google.android.ump;

import android.app.Activity;

public final class ConsentForm {
    /**
     * Shows nothing and reports dismissal at once with no error, unlike UMP, which displays the
     * form first.
     */
    public void show(Activity activity, R3.a_2 onDismissed) {
        onDismissed.a(null);
    }
}
