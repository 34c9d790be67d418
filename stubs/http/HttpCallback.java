// Stands in for OkHttp's Callback under the invented name http.HttpCallback (onResponse gets an
// http.HttpResponse). It is a real okhttp3.Callback, so any call can be handed it.
package http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;

public interface HttpCallback extends Callback {
    void onResponse(HttpResponse response) throws IOException;

    void onFailure(IOException e);

    @Override
    default void onResponse(Call call, okhttp3.Response response) throws IOException {
        onResponse(new HttpResponse(response));
    }

    @Override
    default void onFailure(Call call, IOException e) {
        onFailure(e);
    }
}
