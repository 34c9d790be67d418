/*
 * Reopens the current message through openMessage with the second argument switched: 7 when
 * layoutCount is 8, otherwise 8. The current layoutCount, the stored message id, media server,
 * media URL and blur status are passed alongside.
 */
package app.handlers;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class CommentToggleClickListener implements View.OnClickListener {
    public final Group_Comments_List_Activity activity;

    public CommentToggleClickListener(Group_Comments_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.layoutCount == 8) {
            this.activity.openMessage(
                    this.activity.messageId, 7, this.activity.layoutCount, this.activity.mediaServer, this.activity.mediaBaseUrl, this.activity.blurStatus);
        } else {
            this.activity.openMessage(
                    this.activity.messageId, 8, this.activity.layoutCount, this.activity.mediaServer, this.activity.mediaBaseUrl, this.activity.blurStatus);
        }
    }
}
