package tat.example.ildar.seer.groups;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Any response is ignored; only a failure passed to onFailure() is logged.
 */
public final class EmptyCallback implements Callback {
    @Override
    public final void onResponse(Call call, Response response) {
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        iOException.printStackTrace();
    }
}
