package tat.example.ildar.seer;

import java.io.IOException;

import callbacks.ResponseTextRunnable;

import p6.B_2;
import p6.D_2;
import p6.f_2;

public final class ResponseTextCallback implements f_2 {
    public final Main_Activity.CommentLoadRequest owner;

    public ResponseTextCallback(Main_Activity.CommentLoadRequest owner) {
        this.owner = owner;
    }

    @Override
    public void d(IOException e) {
        e.printStackTrace();
    }

    @Override
    public void a(B_2 response) {
        try {
            // A false result becomes an IOException, so it shows the same errorcode_two toast as a
            // read failure.
            if (!response.d())
                throw new IOException("Unexpected code " + response);
            D_2 body = response.i;
            String responseBody = (body != null) ? body.f() : "";
            // The body, or "" when it is absent, is handed to the UI thread without parsing.
            owner.activity.runOnUiThread(new ResponseTextRunnable(this, 2, responseBody));
        } catch (IOException e) {
            e.printStackTrace();
            Main_Activity context = owner.activity;
            String error = context.getResources().getString(R.string.errorcode_two);
            context.showToastAsync(error);
        }
    }
}
