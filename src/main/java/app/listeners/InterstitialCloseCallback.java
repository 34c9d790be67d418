/*
 * Reacts to two events of the interstitial ad that InterstitialLoadCallback.d attaches it to,
 * changing flags on the shared Main_Activity. c marks the ad as showing, drops interstitialHolder,
 * closes the progress dialog, records the display count and time, and logs the event. b clears
 * adShowing and runs each action that was held back while the ad was up. It clears each flag after
 * its action so that the action runs once.
 */
package app.listeners;

import tat.example.ildar.seer.Main_Activity;

public final class InterstitialCloseCallback extends b2.k_2 {

    /**
     * Every access goes through owner.activity, so the load callback and this callback always work
     * on the same Main_Activity.
     */
    public final InterstitialLoadCallback owner;

    public InterstitialCloseCallback(InterstitialLoadCallback owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final void b() {
        // In b the five checks are independent and follow a fixed order. If chatOpened and
        // profilePending are both true, openGroupsList runs first and openMyProfile runs
        // afterwards.
        InterstitialLoadCallback interstitialLoadCallback = this.owner;
        Main_Activity mainActivity = interstitialLoadCallback.activity;
        mainActivity.adShowing = false;
        // run the action that was postponed while the ad was shown
        if (mainActivity.chatOpened) {
            mainActivity.openGroupsList();
            // Each flag is cleared only after its action, so a second call to b does not repeat
            // it.
            interstitialLoadCallback.activity.chatOpened = false;
        }
        Main_Activity mainActivity2 = interstitialLoadCallback.activity;
        if (mainActivity2.menuOpened) {
            mainActivity2.openMenu();
            interstitialLoadCallback.activity.menuOpened = false;
        }
        Main_Activity mainActivity3 = interstitialLoadCallback.activity;
        if (mainActivity3.medalPending) {
            mainActivity3.openPayScreen();
            interstitialLoadCallback.activity.medalPending = false;
        }
        Main_Activity mainActivity4 = interstitialLoadCallback.activity;
        if (mainActivity4.profilePending) {
            mainActivity4.openMyProfile();
            interstitialLoadCallback.activity.profilePending = false;
        }
        Main_Activity mainActivity5 = interstitialLoadCallback.activity;
        if (mainActivity5.toastAfterAd) {
            mainActivity5.showPendingMessage();
            interstitialLoadCallback.activity.toastAfterAd = false;
        }
    }

    @Override
    public final void c() {
        InterstitialLoadCallback interstitialLoadCallback = this.owner;
        Main_Activity mainActivity = interstitialLoadCallback.activity;
        mainActivity.adShowing = true;
        // The reference that InterstitialLoadCallback.d stored is dropped as soon as the ad is on
        // screen.
        mainActivity.interstitialHolder = null;
        // The progress dialog is dismissed only if it is showing at that moment.
        if (mainActivity.progressDialog.isShowing()) {
            interstitialLoadCallback.activity.progressDialog.dismiss();
        }
        Main_Activity mainActivity2 = interstitialLoadCallback.activity;
        mainActivity2.interstitialShown = true;
        // interstitialCount grows by one per display, and interstitialTime holds the wall-clock
        // milliseconds of the latest display.
        mainActivity2.interstitialCount++;
        mainActivity2.interstitialTime = System.currentTimeMillis();
        interstitialLoadCallback.activity.logAnalyticsEvent("inter_opened");
    }
}
