/*
 * Passes each visibility-change map straight to VisibilityChangeHelper.handleVisibilityChanges,
 * whose body is empty, so the changes produce no effect.
 */
package app.div.bridge;

import com.yandex.div.core.DivVisibilityChangeListener;

import java.util.Map;

public final class VisibilityChangeAdapter implements DivVisibilityChangeListener {
    @Override
    public final void onViewsVisibilityChanged(Map map) {
        VisibilityChangeHelper.handleVisibilityChanges(map);
    }
}
