/*
 * Click handler on the comments screen that reopens the current message through openMessage. The
 * second argument is picked from layoutCount, and the current layoutCount, media server, media
 * base URL and blur status are passed unchanged.
 */
package app.handlers;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class CommentsTabClickListener implements View.OnClickListener {
    public final Group_Comments_List_Activity activity;

    public CommentsTabClickListener(Group_Comments_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int layoutCount = this.activity.layoutCount;
        // Mapping: 4 gives 3; 5, 6, 8 or 9 give 4; any other value, for example 7, gives 5.
        if (layoutCount == 4) {
            this.activity.openMessage(this.activity.messageId, 3, layoutCount, this.activity.mediaServer, this.activity.mediaBaseUrl, this.activity.blurStatus);
        } else if (layoutCount != 5 && layoutCount != 6 && layoutCount != 8 && layoutCount != 9) {
            this.activity.openMessage(this.activity.messageId, 5, layoutCount, this.activity.mediaServer, this.activity.mediaBaseUrl, this.activity.blurStatus);
        } else {
            this.activity.openMessage(this.activity.messageId, 4, layoutCount, this.activity.mediaServer, this.activity.mediaBaseUrl, this.activity.blurStatus);
        }
    }
}
