// Stands in for OkHttp's Callback under the invented name http.Callback (onResponse gets an
// http.Response). It is a real okhttp3.Callback, so any call can be handed it.
package http;

import java.io.IOException;

import okhttp3.Call;

public interface Callback extends okhttp3.Callback {
    void onResponse(Response response) throws IOException;

    void onFailure(IOException e);

    @Override
    default void onResponse(Call call, okhttp3.Response response) throws IOException {
        onResponse(new Response(response));
    }

    @Override
    default void onFailure(Call call, IOException e) {
        onFailure(e);
    }
}
