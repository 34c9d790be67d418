// Stands in for OkHttp's Callback under the invented name network.RequestCallback (onResponse
// gets a network.ApiResponse). It is a real okhttp3.Callback, so any call can be handed it.
package network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public interface RequestCallback extends Callback {
    void onResponse(ApiResponse response) throws IOException;

    void onFailure(IOException e);

    @Override
    default void onResponse(Call call, Response response) throws IOException {
        onResponse(new ApiResponse(response));
    }

    @Override
    default void onFailure(Call call, IOException e) {
        onFailure(e);
    }
}
