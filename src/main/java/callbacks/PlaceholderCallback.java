/*
 * Both Picasso callback methods are empty, so the load's outcome and its exception are ignored.
 */
package callbacks;

import com.squareup.picasso.Callback;

/**
 * Load callback of a feed thumbnail that is not blurred. Neither outcome needs any further work:
 * on error the view keeps what it showed before.
 */
public final class PlaceholderCallback implements Callback {
    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onError(Exception e) {
    }
}
