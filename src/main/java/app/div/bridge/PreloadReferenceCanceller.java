/*
 * A preload reference whose cancel() only calls DivPreloader.PreloadReference.Companion.a() and
 * holds no state of its own.
 */
package app.div.bridge;

import com.yandex.div.core.DivPreloader;

public final class PreloadReferenceCanceller implements DivPreloader.PreloadReference {
    @Override
    public final void cancel() {
        DivPreloader.PreloadReference.Companion.a();
    }
}
