/*
 * OkHttp calls it on a background thread; neither method touches the UI or reads the response
 * body.
 */
package tat.example.ildar.seer.menu;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Reply to the support form (users/support/create_support_request.php). The form already told the
 * user that the message was sent, so the reply is only checked and logged.
 */
public final class SupportResponseHandler implements Callback {
    public final Support_Activity.SupportRequestCallback holder;

    public SupportResponseHandler(Support_Activity.SupportRequestCallback holder) {
        this.holder = holder;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            // A failed status is turned into an IOException only so that the catch below logs it
            // like other I/O errors; a successful reply does nothing.
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }
}
