/*
 * OkHttp callback whose success handler is empty and whose failure handler prints the
 * IOException's stack trace.
 */
package app.handlers;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class SilentCallbackOne implements Callback {
    @Override
    public void onResponse(Call call, Response response) {
    }

    @Override
    public void onFailure(Call call, IOException ex) {
        ex.printStackTrace();
    }
}
