/*
 * onInitializationComplete ignores the status it receives and changes nothing, so the end of
 * initialization has no effect on the map screen.
 */
package app.listeners;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Queued with the Google Mobile Ads initialization of the map screen (StartupRunnable kind 0).
 * The screen does not wait for it: ads are requested later from the location ticks, so completion
 * needs no action.
 */
public final class AdsReadyListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(Object initializationStatus) {
    }
}
