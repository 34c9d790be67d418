package tat.example.ildar.seer.cities;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import tat.example.ildar.seer.R;

/**
 * Handles the reply to a posted comment: once the server has taken it, shows the sent toast and
 * refreshes the list.
 */
public final class CommentsResponseHandler implements Callback {
    public final City_Comments_List_Activity.ReplyRequestHolder task;

    public CommentsResponseHandler(City_Comments_List_Activity.ReplyRequestHolder task) {
        this.task = task;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Only a success status with a non-empty array counts as sent. An error status or an empty
        // array (refused, such as for a message deleted meanwhile) shows nothing.
        try {
            ResponseBody body = response.body();
            String text = body != null ? body.string() : "";
            if (!response.isSuccessful() || new JSONArray(new JSONTokener(text)).length() == 0) {
                return;
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return;
        }
        City_Comments_List_Activity activity = this.task.activity;
        activity.showMessage(activity.getResources().getString(R.string.toast_comment_sended));
        final City_Comments_List_Activity commentsActivity = this.task.activity;
        commentsActivity.runOnUiThread(new app.callbacks.CommentsRefreshTask(0, commentsActivity));
    }

    /**
     * A transport failure is only logged, and the user sees no message.
     */
    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }
}
