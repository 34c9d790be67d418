package tat.example.ildar.seer.groups;

import java.io.IOException;

import tat.example.ildar.seer.R;

/**
 * Responses are ignored whatever they contain. Only a failure passed to d() shows the common error
 * message.
 */
public final class ErrorOnlyCallback implements p6.f_2 {
    public final Group_Create_Message_Activity.ErrorHandler owner;

    public ErrorOnlyCallback(Group_Create_Message_Activity.ErrorHandler errorHandler) {
        this.owner = errorHandler;
    }

    @Override
    public final void a(p6.B_2 response) {
    }

    @Override
    public final void d(IOException iOException) {
        iOException.printStackTrace();
        this.owner.client.showMessage(this.owner.client.getResources().getString(R.string.common_error_messaage));
    }
}
