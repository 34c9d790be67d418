/*
 * OkHttp callback that ignores any completed response and only prints the stack trace when the
 * call fails.
 */
package app.handlers;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class SilentCallbackFour implements Callback {
    @Override
    public void onResponse(Call call, Response response) {
    }

    @Override
    public void onFailure(Call call, IOException ex) {
        ex.printStackTrace();
    }
}
