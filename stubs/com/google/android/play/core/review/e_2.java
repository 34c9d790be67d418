// Stands in for Play In-App Review's service client under the shrunk name e_2: a is the service
// connection, which stays null because there is no Play Store app here, so each review request
// fails at once; b is the package name, c the logger.
package com.google.android.play.core.review;

import android.content.Context;

import playcore.Logger;
import playcore.ServiceConnectionManager;

public final class e_2 {
    public static final Logger c = new Logger("ReviewService");
    public final ServiceConnectionManager a = null;
    public final String b;

    public e_2(Context context) {
        b = context.getPackageName();
    }
}
