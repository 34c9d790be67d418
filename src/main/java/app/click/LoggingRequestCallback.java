/*
 * OkHttp callback for requests whose result is not needed: responses are ignored and failures only
 * print their stack trace.
 */
package app.click;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class LoggingRequestCallback implements Callback {
    @Override
    public final void onResponse(Call call, Response response) {
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }
}
