package handlers;

import java.io.IOException;

/**
 * Callback of a fire-and-forget like request: the reply is not read, and a failure is only
 * printed.
 */
public final class LikeMessageListener implements p6.f_2 {
    @Override
    public final void a(p6.B_2 response) {
    }

    @Override
    public final void d(IOException e) {
        e.printStackTrace();
    }
}
