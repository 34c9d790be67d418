package app.callbacks;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.Response;

// fire-and-forget callback; only surfaces the stack on failure.
public final class PrintStackFailureCallback implements p6.f_2 {

	@Override
	public final void d(IOException e) {
		e.printStackTrace();
	}

	@Override
	public final void a(p6.B_2 response) {
	}
}
