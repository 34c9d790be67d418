/*
 * A Picasso load callback that ignores both success and failure.
 */
package app.handlers;

import com.squareup.picasso.Callback;

public final class EmptyRequestCallback implements Callback {
	@Override
	public final void onSuccess() {
	}

	@Override
	public final void onError(Exception e) {
	}
}
