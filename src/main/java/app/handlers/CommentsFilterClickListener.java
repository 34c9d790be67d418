/*
 * Click handler on the comments screen that reopens the current message through openMessage. It
 * passes 6 when layoutCount is 6 or 9 and 7 for any other value, together with the current
 * layoutCount, media server, media base URL and blur status.
 */
package app.handlers;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class CommentsFilterClickListener implements View.OnClickListener {
    public final Group_Comments_List_Activity activity;

    public CommentsFilterClickListener(Group_Comments_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int layoutCount = this.activity.layoutCount;
        if (layoutCount != 6 && layoutCount != 9) {
            this.activity.openMessage(this.activity.messageId, 7, layoutCount, this.activity.mediaServer, this.activity.mediaBaseUrl, this.activity.blurStatus);
        } else {
            this.activity.openMessage(this.activity.messageId, 6, layoutCount, this.activity.mediaServer, this.activity.mediaBaseUrl, this.activity.blurStatus);
        }
    }
}
