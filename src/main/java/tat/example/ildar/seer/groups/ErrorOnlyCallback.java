package tat.example.ildar.seer.groups;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import tat.example.ildar.seer.R;

/**
 * Responses are ignored whatever they contain. Only a failure passed to onFailure() shows the common error
 * message.
 */
public final class ErrorOnlyCallback implements Callback {
    public final Group_Create_Message_Activity.ErrorHandler owner;

    public ErrorOnlyCallback(Group_Create_Message_Activity.ErrorHandler errorHandler) {
        this.owner = errorHandler;
    }

    @Override
    public final void onResponse(Call call, Response response) {
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        iOException.printStackTrace();
        this.owner.client.showMessage(this.owner.client.getResources().getString(R.string.common_error_messaage));
    }
}
