package tat.example.ildar.seer.groups;

import java.io.IOException;

/**
 * Ignores every response; only network failures are logged.
 */
public final class SilentCallback implements p6.f_2 {
	@Override
	public final void a(p6.B_2 response) {
	}

	@Override
	public final void d(IOException e) {
		e.printStackTrace();
	}
}
