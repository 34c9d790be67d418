/*
 * Handles the reply to a comment request sent through the ReplyHolder of
 * Group_Comments_List_Activity. When the status is a success and the body parses as a non-empty
 * JSON array, comment_added is shown and pendingUrl is cleared. In every other case only a stack
 * trace is printed, and the screen and pendingUrl stay as they were.
 */
package tat.example.ildar.seer.groups;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Callback;
import tat.example.ildar.seer.R;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public final class CommentsPostedCallback implements Callback {
    public final Group_Comments_List_Activity.ReplyHolder target;

    public CommentsPostedCallback(Group_Comments_List_Activity.ReplyHolder holder) {
        this.target = holder;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Group_Comments_List_Activity.ReplyHolder holder = this.target;

        try {
            // The inner try catches the IOException, including the one from a false isSuccessful(). The outer
            // try catches JSONException from parsing.
            try {
                if (!response.isSuccessful()) {
                    throw new IOException("Unexpected code " + response);
                }

                ResponseBody body = response.body();
                // A null body becomes an empty string, which fails to parse and ends in the outer
                // JSONException catch.
                String text = body != null ? body.string() : "";

                if (new JSONArray(new JSONTokener(text)).length() != 0) {
                    Group_Comments_List_Activity activity = holder.activity;
                    activity.showMessage(activity.getResources().getString(R.string.comment_added));
                    // pendingUrl is cleared only on this path; an empty array leaves it unchanged.
                    holder.activity.pendingUrl = "";
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }
}
