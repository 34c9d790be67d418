/*
 * When consent info updates, this starts loading the consent form only if Privacy_Activity's
 * policyDialog still holds a form reference. The load reports back through FormLoadSuccessHandler
 * or FormLoadFailureHandler, both bound to the same activity.
 */
package app.menu.listeners;

import consent.ConsentUpdateListener;
import consentsdk.AdSdkInstance;
import privacy.FormLoadFailureHandler;
import privacy.FormLoadSuccessHandler;

import tat.example.ildar.seer.menu.Privacy_Activity;

public final class PrivacyConsentCallback implements ConsentUpdateListener {
    public final Privacy_Activity activity;

    public PrivacyConsentCallback(Privacy_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentUpdated() {
        Privacy_Activity privacyActivity = this.activity;
        // With an empty reference the update is ignored and no form load starts.
        if (privacyActivity.policyDialog.consentState.formReference.get() != null) {
            FormLoadSuccessHandler onLoaded = new FormLoadSuccessHandler(privacyActivity);
            FormLoadFailureHandler onFailed = new FormLoadFailureHandler(privacyActivity);
            AdSdkInstance.get(privacyActivity).formLoader().load(onLoaded, onFailed);
        }
    }
}
