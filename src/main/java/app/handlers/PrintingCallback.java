package app.handlers;

import java.io.IOException;

/**
 * Failures only print the stack trace, and responses are ignored.
 */
public final class PrintingCallback implements p6.f_2 {
    @Override
    public final void a(p6.B_2 response) {
    }

    @Override
    public final void d(IOException e) {
        e.printStackTrace();
    }
}
