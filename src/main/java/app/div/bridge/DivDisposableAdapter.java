/*
 * Closing this disposable delegates entirely to the static DisposableHelper.close(); the adapter
 * holds no state.
 */
package app.div.bridge;

import com.yandex.div.core.Disposable;

public final class DivDisposableAdapter implements Disposable {
    @Override
    public final void close() {
        DisposableHelper.close();
    }
}
