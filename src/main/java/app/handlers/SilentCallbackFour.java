package app.handlers;

import java.io.IOException;

/**
 * Responses are ignored here; failures just print their stack trace.
 */
public final class SilentCallbackFour implements p6.f_2 {
    @Override
    public void a(p6.B_2 response) {
    }

    @Override
    public void d(IOException ex) {
        ex.printStackTrace();
    }
}
