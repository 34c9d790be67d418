/*
 * Holds three untyped arguments and, when run, passes them to km0.b after casting them to km0,
 * Context and fo.
 */
package app.ads;

import android.content.Context;

import com.yandex.mobile.ads.impl.fo;
import com.yandex.mobile.ads.impl.km0;

public final class AdLoaderTask implements Runnable {
    public final Object loader;
    public final Object context;
    public final Object listener;

    public AdLoaderTask(Object loader, Object context, Object listener) {
        this.loader=loader;
        this.context=context;
        this.listener=listener;
    }

    @Override
    public final void run() {
        // The casts are checked only here, so mismatched arguments fail with ClassCastException on
        // whichever thread runs the task.
        km0.b((km0) this.loader, (Context) this.context, (fo) this.listener);
    }
}
