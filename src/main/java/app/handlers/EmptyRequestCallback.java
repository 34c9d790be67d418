package app.handlers;

/**
 * Image request callback whose success and error hooks both do nothing.
 */
public final class EmptyRequestCallback implements I4.e_2 {
	@Override
	public final void b() {
	}

	@Override
	public final void onError() {
	}
}
