/*
 * Handles the reply to a ProfileHolder request on Group_Comments_List_Activity. A success status
 * with a non-empty JSON array shows refresh_alert, posts ClearCommentsRunnable to the UI thread
 * and clears pendingUrl. An empty array returns without any change. A bad status, a read error or
 * a parse error only prints a trace.
 */
package tat.example.ildar.seer.groups;

import app.handlers.ClearCommentsRunnable;
import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Callback;
import tat.example.ildar.seer.R;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public final class CommentsRefreshCallback implements Callback {
    public final Group_Comments_List_Activity.ProfileHolder target;

    public CommentsRefreshCallback(Group_Comments_List_Activity.ProfileHolder holder) {
        this.target = holder;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Group_Comments_List_Activity.ProfileHolder holder = this.target;

        try {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }

            ResponseBody body = response.body();
            String text = body != null ? body.string() : "";

            if (new JSONArray(new JSONTokener(text)).length() == 0) {
                // Returning here skips the message, the clearing runnable and the pendingUrl
                // reset.
                return;
            }

            Group_Comments_List_Activity activity = holder.activity;
            activity.showMessage(activity.getResources().getString(R.string.refresh_alert));
            activity.runOnUiThread(new ClearCommentsRunnable(activity));
            // pendingUrl is reset only after the message and the post, so any earlier exception
            // leaves it intact.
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
