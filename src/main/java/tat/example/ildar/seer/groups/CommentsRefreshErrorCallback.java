/*
 * Handles the reply to a MessageDeleter request on Group_Comments_List_Activity. A success status
 * with a non-empty JSON array shows refresh_alert, posts ReturnCommentResultRunnable with true and
 * clears pendingUrl. An empty array returns with nothing changed. A bad status, a read error, a
 * parse error or a transport failure only prints a stack trace.
 */
package tat.example.ildar.seer.groups;

import app.handlers.ReturnCommentResultRunnable;
import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Callback;
import tat.example.ildar.seer.R;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public final class CommentsRefreshErrorCallback implements Callback {
    public final Group_Comments_List_Activity.MessageDeleter target;

    public CommentsRefreshErrorCallback(Group_Comments_List_Activity.MessageDeleter deleter) {
        this.target = deleter;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Group_Comments_List_Activity.MessageDeleter deleter = this.target;

        try {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }

            ResponseBody body = response.body();
            String text = body != null ? body.string() : "";

            if (new JSONArray(new JSONTokener(text)).length() == 0) {
                // An empty array skips the message, the runnable and the pendingUrl reset alike.
                return;
            }

            Group_Comments_List_Activity activity = deleter.activity;
            activity.showMessage(activity.getResources().getString(R.string.refresh_alert));
            // The runnable gets the activity and the flag true; this is the only place in this
            // class that posts it.
            activity.runOnUiThread(new ReturnCommentResultRunnable(activity, true));
            activity.pendingUrl = "";
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }
}
