/*
 * Supplies the listener that the Yandex ads initialization call requires. The kind is stored but
 * never read, and completion has an empty body, so nothing ever waits on it.
 */
package adinit;

import com.yandex.mobile.ads.common.InitializationListener;

/**
 * Passed to the Yandex MobileAds.initialize call of the map screen (kind 16). The screen does not
 * wait for the initialization: banners and interstitials are requested later from the location
 * ticks, so completion needs no action.
 */
public final class InitListener implements InitializationListener {
    public final int kind;

    public InitListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onInitializationCompleted() {
    }
}
