/*
 * Callback for R3.a_2. On an error, or when dataOrigin.a() holds, it sets localizedLanguage and
 * isEeaUser to true and then starts ads and analytics.
 */
package app.listeners;

import android.util.Log;

import tat.example.ildar.seer.Main_Activity;

public final class MainLoadListener implements R3.a_2 {
    public final Main_Activity activity;

    public MainLoadListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(R3.f_2 error) {
        Main_Activity activity = this.activity;
        if (error != null) {
            int none = Main_Activity.NONE;
            activity.getClass();
            // The error's two fields are logged as a warning, joined by a colon.
            Log.w("TAG", error.a + ": " + error.b);
            activity.localizedLanguage = true;
            activity.isEeaUser = true;
            activity.loadAdsIfEnabled();
            activity.initAnalytics();
        }
        // This check also runs after the error branch, so when both hold, loadAdsIfEnabled and
        // initAnalytics each run twice.
        if (activity.dataOrigin.a()) {
            Log.d("llll", "Получили 1");
            activity.localizedLanguage = true;
            activity.isEeaUser = true;
            activity.loadAdsIfEnabled();
            activity.initAnalytics();
        }
    }
}
