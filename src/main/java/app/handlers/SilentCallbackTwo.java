package app.handlers;

import java.io.IOException;

/**
 * Nothing is done with a response; a failure only prints its stack trace.
 */
public final class SilentCallbackTwo implements p6.f_2 {
    @Override
    public void a(p6.B_2 response) {
    }

    @Override
    public void d(IOException ex) {
        ex.printStackTrace();
    }
}
