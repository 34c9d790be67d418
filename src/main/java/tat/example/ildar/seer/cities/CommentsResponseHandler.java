package tat.example.ildar.seer.cities;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import tat.example.ildar.seer.R;

/**
 * Handles the reply to a posted comment by showing the sent toast and refreshing the list.
 */
public final class CommentsResponseHandler implements Callback {
    public final City_Comments_List_Activity.ReplyRequestHolder task;

    public CommentsResponseHandler(City_Comments_List_Activity.ReplyRequestHolder task) {
        this.task = task;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Neither the status nor the body is checked, so any HTTP reply counts as sent.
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
