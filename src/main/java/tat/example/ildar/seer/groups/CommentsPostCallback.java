package tat.example.ildar.seer.groups;

import app.handlers.ClearCommentsRunnable;
import p6.B_2;
import p6.f_2;
import tat.example.ildar.seer.R;

import java.io.IOException;

public final class CommentsPostCallback implements f_2 {
    public final Group_Comments_List_Activity.SessionHolder target;

    public CommentsPostCallback(Group_Comments_List_Activity.SessionHolder holder) {
        this.target = holder;
    }

    /**
     * Shows post_created for any response, without checking d() or reading the body.
     */
    @Override
    public final void a(B_2 response) {
        Group_Comments_List_Activity activity = this.target.activity;
        activity.showMessage(activity.getResources().getString(R.string.post_created));
        // Set before the runnable is posted, so it is already true whenever ClearCommentsRunnable
        // runs.
        activity.pendingExit = true;
        activity.runOnUiThread(new ClearCommentsRunnable(activity));
    }

    @Override
    public final void d(IOException e) {
        e.printStackTrace();
    }
}
