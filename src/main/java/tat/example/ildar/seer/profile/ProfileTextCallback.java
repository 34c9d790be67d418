/*
 * On a 2xx reply to the ProfileCreateHolder request, passes the whole body text to a
 * ResponseTextRunnable on the UI thread and clears the activity's userName. Non-2xx statuses and
 * failures are only printed.
 */
package tat.example.ildar.seer.profile;

import callbacks.ResponseTextRunnable;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ProfileTextCallback implements Callback {
    public final My_Profile_Activity.ProfileCreateHolder holder;

    public ProfileTextCallback(My_Profile_Activity.ProfileCreateHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
            ResponseBody body = response.body();
            // A null body is passed on as an empty string, and the text is not parsed here.
            String responseData = body != null ? body.string() : "";
            holder.activity.runOnUiThread(new ResponseTextRunnable(this, 3, responseData));
            // userName is cleared only on success, after the runnable has been queued.
            holder.activity.userName = "";
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }
}
