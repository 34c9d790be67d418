package tat.example.ildar.seer.groups;

import java.io.IOException;

/**
 * Any response is ignored; only a failure passed to d() is logged.
 */
public final class EmptyCallback implements p6.f_2 {
    @Override
    public final void a(p6.B_2 response) {
    }

    @Override
    public final void d(IOException iOException) {
        iOException.printStackTrace();
    }
}
