package app.callbacks2;

import com.google.android.exoplayer2.Player;
import com.yandex.mobile.ads.impl.ke0;
import com.yandex.mobile.ads.impl.rr;
import com.yandex.mobile.ads.impl.z9;

/**
 * Listener event chosen by {@code kind}: a tracks change for a player listener,
 * or an analytics event for the ads player.
 */
public final class SwitchingCallback implements X1.q_2.a_2, ke0.a_2 {

    public final int kind;
    public final Object payload;

    public SwitchingCallback(int kind, Object payload) { this.kind = kind; this.payload = payload; }

    /**
     * Kind 0 casts the argument to a player listener and the payload to D0_2; any other kind casts
     * them to z9 and z9.a_2, so a mismatched pair throws ClassCastException.
     */
    @Override public void invoke(Object player) {
        switch (kind) {
            case 0:
                app.callbacks2.D0_2 p = (app.callbacks2.D0_2) payload;
                Player.Listener listener = (Player.Listener) player;
                listener.onTracksChanged(p.i.d);
                break;
            default: {
                z9.a_2 eventTime = (z9.a_2) payload;
                rr.e0(eventTime, (z9) player);
                break;
            }
        }
    }
}
