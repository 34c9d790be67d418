/*
 * OkHttp callback that takes no action on a response and prints the stack trace when the call
 * fails with an IOException.
 */
package app.handlers;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class SilentCallbackTwo implements Callback {
    @Override
    public void onResponse(Call call, Response response) {
    }

    @Override
    public void onFailure(Call call, IOException ex) {
        ex.printStackTrace();
    }
}
