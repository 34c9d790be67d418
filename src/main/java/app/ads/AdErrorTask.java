/*
 * Defers a call to sd.a_2.h until run, passing the stored owner and error through unchecked casts.
 */
package app.ads;

import com.yandex.mobile.ads.impl.sd;

public final class AdErrorTask implements Runnable {
    public final Object owner;

    public final Object error;

    public AdErrorTask(Object owner2,Object data) {
        this.owner=owner2;
        this.error=data;
    }

    @Override
    public final void run() {
        // A wrong runtime type in either field surfaces here as a ClassCastException, not at
        // construction.
        sd.a_2.h((sd.a_2) this.owner, (Exception) this.error);
    }
}
