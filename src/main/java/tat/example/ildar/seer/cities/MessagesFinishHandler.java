/*
 * Subclasses k_2, passing 0 to its constructor. b() clears the activity's stored interstitial ad
 * and loads a new one unless the user is both paid and verified, so a paid but unverified user
 * still gets one. c() does nothing.
 */
package tat.example.ildar.seer.cities;

import b2.k_2;

public final class MessagesFinishHandler extends k_2 {
    public final City_Messages_List_Activity.FinishHost host;

    public MessagesFinishHandler(City_Messages_List_Activity.FinishHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public void b() {
        host.activity.mInterstitialAd = null;

        if (!host.activity.paidUser || !host.activity.verified)
            host.activity.loadInterstitialAd();
    }

    @Override
    public void c() {
    }
}
