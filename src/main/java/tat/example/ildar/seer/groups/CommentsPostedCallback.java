package tat.example.ildar.seer.groups;

import p6.B_2;
import p6.D_2;
import p6.f_2;
import tat.example.ildar.seer.R;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

/**
 * Shows comment_added and clears pendingUrl when the response holds a non-empty array. The element
 * contents are never read.
 */
public final class CommentsPostedCallback implements f_2 {
    public final Group_Comments_List_Activity.ReplyHolder target;

    public CommentsPostedCallback(Group_Comments_List_Activity.ReplyHolder holder) {
        this.target = holder;
    }

    @Override
    public final void a(B_2 response) {
        Group_Comments_List_Activity.ReplyHolder holder = this.target;

        try {
            // The inner try catches the IOException, including the one from a false d(). The outer
            // try catches JSONException from parsing.
            try {
                if (!response.d()) {
                    throw new IOException("Unexpected code " + response);
                }

                D_2 body = response.i;
                String text = body != null ? body.f() : "";

                // An empty array, a bad response or unparsable text shows nothing and keeps
                // pendingUrl.
                if (new JSONArray(new JSONTokener(text)).length() != 0) {
                    Group_Comments_List_Activity activity = holder.activity;
                    activity.showMessage(activity.getResources().getString(R.string.comment_added));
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
    public final void d(IOException e) {
        e.printStackTrace();
    }
}
