package tat.example.ildar.seer.groups;

import p6.B_2;
import p6.f_2;

import java.io.IOException;

/**
 * Accepts any response without reading it. Failures are only printed.
 */
public final class EmptyResponseCallback implements f_2 {
    @Override
    public final void a(B_2 response) {
        /* response is ignored */
    }

    @Override
    public final void d(IOException e) {
        e.printStackTrace();
    }
}
