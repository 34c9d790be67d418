package app.handlers;

import java.io.IOException;

/**
 * The response is ignored; only a failed call leaves a trace, its stack trace.
 */
public final class SilentCallbackOne implements p6.f_2 {
    @Override
    public void a(p6.B_2 response) {
    }

    @Override
    public void d(IOException ex) {
        ex.printStackTrace();
    }
}
