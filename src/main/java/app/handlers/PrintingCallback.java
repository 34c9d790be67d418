/*
 * OkHttp callback that ignores every response and prints the stack trace of any failed request.
 */
package app.handlers;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class PrintingCallback implements Callback {
    @Override
    public final void onResponse(Call call, Response response) {
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }
}
