// Stands in for OkHttp's RealCall under the shrunk name t6.e_2 (e = enqueue): a call of the
// real client for one request.
package t6;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.Timeout;
import p6.x_2;

public class e_2 implements Call {
    public final Call call;

    public e_2(OkHttpClient client, Request request, boolean forWebSocket) {
        this.call = client.newCall(request);
    }

    public e_2(OkHttpClient client, x_2 request, boolean forWebSocket) {
        this(client, request.request, forWebSocket);
    }

    public final void e(Callback callback) {
        call.enqueue(callback);
    }

    @Override
    public final void enqueue(Callback callback) {
        call.enqueue(callback);
    }

    @Override
    public final Request request() {
        return call.request();
    }

    @Override
    public final Response execute() throws IOException {
        return call.execute();
    }

    @Override
    public final void cancel() {
        call.cancel();
    }

    @Override
    public final boolean isExecuted() {
        return call.isExecuted();
    }

    @Override
    public final boolean isCanceled() {
        return call.isCanceled();
    }

    @Override
    public final Timeout timeout() {
        return call.timeout();
    }

    @Override
    public final Call clone() {
        return call.clone();
    }
}
