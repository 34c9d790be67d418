/*
 * Callback for requests whose reply is not used: onResponse ignores the response and onFailure
 * just prints the stack trace.
 */
package tat.example.ildar.seer.groups;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.Callback;

import java.io.IOException;

public final class EmptyResponseCallback implements Callback {
    @Override
    public final void onResponse(Call call, Response response) {
        /* response is ignored */
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }
}
