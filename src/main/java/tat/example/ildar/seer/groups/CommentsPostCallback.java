package tat.example.ildar.seer.groups;

import app.handlers.ClearCommentsRunnable;
import okhttp3.Call;
import okhttp3.Response;
import okhttp3.Callback;
import tat.example.ildar.seer.R;

import java.io.IOException;

public final class CommentsPostCallback implements Callback {
    public final Group_Comments_List_Activity.SessionHolder target;

    public CommentsPostCallback(Group_Comments_List_Activity.SessionHolder holder) {
        this.target = holder;
    }

    /**
     * Shows post_created for any response, without checking isSuccessful() or reading the body.
     */
    @Override
    public final void onResponse(Call call, Response response) {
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
