/*
 * Consent error listener that takes no action, so any ConsentError passed to it is dropped.
 */
package app.menu.listeners;

import consent.ConsentError;
import consent.ConsentErrorListener;

import tat.example.ildar.seer.menu.Privacy_Activity;

public final class PrivacyAdsCallback implements ConsentErrorListener {
    @Override
    public final void onConsentError(ConsentError error) {
    }
}
