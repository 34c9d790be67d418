package app.handlers;

import java.io.IOException;

/**
 * A response is dropped unread; a failed call only logs its stack trace.
 */
public final class SilentCallbackThree implements p6.f_2 {
    @Override
    public void a(p6.B_2 response) {
    }

    @Override
    public void d(IOException ex) {
        ex.printStackTrace();
    }
}
