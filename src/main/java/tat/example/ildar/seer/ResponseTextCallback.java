/*
 * Reads the body of a Main_Activity.CommentLoadRequest answer as text and hands it, unparsed, to
 * ResponseTextRunnable on the UI thread. A transport failure, a non-success status or a read error
 * instead shows the errorcode_two toast.
 */
package tat.example.ildar.seer;

import java.io.IOException;

import callbacks.ResponseTextRunnable;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ResponseTextCallback implements Callback {
    public final Main_Activity.CommentLoadRequest owner;

    public ResponseTextCallback(Main_Activity.CommentLoadRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        Main_Activity context = owner.activity;
        String error = context.getResources().getString(R.string.errorcode_two);
        context.showToastAsync(error);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful())
                throw new IOException("Unexpected code " + response);
            ResponseBody body = response.body();
            // A null body is forwarded as an empty string, so the runnable never receives null.
            String responseBody = (body != null) ? body.string() : "";
            owner.activity.runOnUiThread(new ResponseTextRunnable(this, 2, responseBody));
        } catch (IOException e) {
            // Unlike LinkFetchCallback, no loading flag is reset on failure here.
            e.printStackTrace();
            Main_Activity context = owner.activity;
            String error = context.getResources().getString(R.string.errorcode_two);
            context.showToastAsync(error);
        }
    }
}
