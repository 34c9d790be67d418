package app.callbacks;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

// fire-and-forget response callback that prints the stack on failure.
public final class NoOpResponseCallback implements Callback {

	/**
	 * A failure only prints the stack trace. Nothing reaches the user.
	 */
	@Override
	public final void onFailure(Call call, IOException e) {
		e.printStackTrace();
	}

	/**
	 * The response is ignored.
	 */
	@Override
	public final void onResponse(Call call, Response response) {
	}
}
