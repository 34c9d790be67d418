package callbacks;

/**
 * Load callback of a feed thumbnail that is not blurred. Neither outcome needs any further work:
 * on error the view keeps what it showed before.
 */
public final class PlaceholderCallback implements I4.e_2 {
    @Override
    public final void b() {
    }

    @Override
    public final void onError() {
    }
}
