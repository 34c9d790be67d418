package app.click;

import java.io.IOException;

/**
 * The response is not read, and an IOException is only printed, so nothing else learns of a
 * failure.
 */
public final class LoggingRequestCallback implements p6.f_2 {
    @Override
    public final void a(p6.B_2 response) {
    }

    @Override
    public final void d(IOException e) {
        e.printStackTrace();
    }
}
