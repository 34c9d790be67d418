package app.handlers;

import java.io.IOException;

/**
 * Failures only print the stack trace, and responses are ignored.
 */
public final class ErrorPrintingCallback implements p6.f_2 {
    @Override
    public void a(p6.B_2 response) {
    }

    @Override
    public void d(IOException e) {
        e.printStackTrace();
    }
}
