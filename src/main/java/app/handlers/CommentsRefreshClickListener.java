/*
 * Click handler on the comments screen that reopens the current message through openMessage.
 * layoutCount 8 passes 6 as the second argument and every other value passes 7; the current
 * layoutCount, media server, media base URL and blur status go along unchanged.
 */
package app.handlers;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class CommentsRefreshClickListener implements View.OnClickListener {
    public final Group_Comments_List_Activity activity;

    public CommentsRefreshClickListener(Group_Comments_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int layoutCount = this.activity.layoutCount;
        if (layoutCount == 8) {
            this.activity.openMessage(this.activity.messageId, 6, layoutCount, this.activity.mediaServer, this.activity.mediaBaseUrl, this.activity.blurStatus);
        } else {
            this.activity.openMessage(this.activity.messageId, 7, layoutCount, this.activity.mediaServer, this.activity.mediaBaseUrl, this.activity.blurStatus);
        }
    }
}
