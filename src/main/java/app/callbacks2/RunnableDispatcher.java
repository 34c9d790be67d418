/*
 * A Runnable whose kind picks one of two actions on target and payload when it runs. Kind 0
 * unpacks a Pair into an Integer and a MediaPeriodId and passes them to a method reached through
 * the target. Every other kind hands both objects to gg.b.
 */
package app.callbacks2;

import android.util.Pair;

import com.google.android.exoplayer2.source.MediaSource;
import com.yandex.mobile.ads.impl.gg;
import com.yandex.mobile.ads.impl.m5_2;

public final class RunnableDispatcher implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public RunnableDispatcher(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // The casts that follow assume target and payload match the chosen kind; a mismatch throws
        // ClassCastException only when run is called.
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                com.google.android.exoplayer2.s_2.a_2 owner = (com.google.android.exoplayer2.s_2.a_2) target;
                Pair pair = (Pair) payload;
                // pair.first must be an Integer and pair.second a MediaPeriodId.
                owner.this$0.h.m((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second);
                return;
            default:
                gg.b((gg) target, (m5_2) payload);
                return;
        }
    }
}
