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

public final class CommentsPostCallback implements Callback {
    public final Group_Comments_List_Activity.SessionHolder target;

    public CommentsPostCallback(Group_Comments_List_Activity.SessionHolder holder) {
        this.target = holder;
    }

    /**
     * Shows post_created once the server has taken the comment (a success status and a non-empty
     * array). An error status or an empty array (refused) shows nothing and keeps the screen as it is.
     */
    @Override
    public final void onResponse(Call call, Response response) {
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
        Group_Comments_List_Activity activity = this.target.activity;
        activity.showMessage(activity.getResources().getString(R.string.post_created));
        // Set before the runnable is posted, so it is already true whenever ClearCommentsRunnable
        // runs.
        activity.pendingExit = true;
        activity.runOnUiThread(new ClearCommentsRunnable(activity));
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }
}
