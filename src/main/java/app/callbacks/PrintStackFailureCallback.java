package app.callbacks;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

// fire-and-forget callback; only surfaces the stack on failure.
public final class PrintStackFailureCallback implements Callback {

	@Override
	public final void onFailure(Call call, IOException e) {
		e.printStackTrace();
	}

	@Override
	public final void onResponse(Call call, Response response) {
	}
}
