/*
 * OkHttp callback that leaves a completed response alone and prints the stack trace of any
 * failure's IOException.
 */
package app.handlers;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class SilentCallbackThree implements Callback {
    @Override
    public void onResponse(Call call, Response response) {
    }

    @Override
    public void onFailure(Call call, IOException ex) {
        ex.printStackTrace();
    }
}
