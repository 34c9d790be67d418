// Stands in for OkHttp's Callback under the shrunk name p6.f_2 (a = onResponse, d = onFailure).
// It is a real okhttp3.Callback, so any call can be handed it.
package p6;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public interface f_2 extends Callback {
    void a(B_2 response) throws IOException;

    void d(IOException e);

    @Override
    default void onResponse(Call call, Response response) throws IOException {
        a(new B_2(response));
    }

    @Override
    default void onFailure(Call call, IOException e) {
        d(e);
    }
}
