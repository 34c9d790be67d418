package app.callbacks2;

import com.google.android.exoplayer2.Player;
import com.yandex.mobile.ads.impl.ke0;
import com.yandex.mobile.ads.impl.rr;
import com.yandex.mobile.ads.impl.z9;

/**
 * Listener event chosen by {@code kind}: a cue group for a player listener,
 * or an analytics event for the ads player.
 */
public final class CueDispatcher implements X1.q_2.a_2, ke0.a_2 {
    public final int kind;
    public final Object payload;
    public CueDispatcher(int kind, Object payload) { this.kind = kind; this.payload = payload; }

    /**
     * Kind 0 forwards a CueGroup to a player listener, and any other kind hands the
     * payload and listener to rr.s. Mismatched types throw ClassCastException.
     */
    @Override public void invoke(Object listener) {
        switch (kind) {
            default: {
                z9.a_2 eventTime = (z9.a_2) payload;
                rr.s(eventTime, (z9) listener);
                break;
            }
            case 0: {
                com.google.android.exoplayer2.text.CueGroup cues = (com.google.android.exoplayer2.text.CueGroup) payload;
                Player.Listener ib = (Player.Listener) listener;
                ib.onCues(cues);
                break;
            }
        }
    }
}
