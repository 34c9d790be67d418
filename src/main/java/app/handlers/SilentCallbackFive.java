package app.handlers;

import java.io.IOException;

/**
 * The response is left unhandled; an IOException is only printed.
 */
public final class SilentCallbackFive implements p6.f_2 {
    @Override
    public void a(p6.B_2 response) {
    }

    @Override
    public void d(IOException ex) {
        ex.printStackTrace();
    }
}
