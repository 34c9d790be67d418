/*
 * Handles a click in one of three ways chosen by kind, and casts activity to the class that case
 * expects. Kind 0 plays the click sound and shows comment actions for Main_Activity's listItemId7
 * with tag "7". Kind 1 opens the current message in Group_Comments_List_Activity, with the second
 * openMessage argument picked from layoutCount. Any other kind starts
 * Group_Followers_List_Activity for the group held by a GroupInfoAdapter's activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Followers_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class IndexedClickListener implements View.OnClickListener {
    public final Object activity;
    public final int kind;

    public IndexedClickListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                Main_Activity mainActivity = (Main_Activity) this.activity;
                mainActivity.playClickSound();
                mainActivity.showCommentActions(mainActivity.listItemId7, "7");
                break;
            case 1:
                Group_Comments_List_Activity commentsActivity = (Group_Comments_List_Activity) this.activity;
                int backEnd = commentsActivity.layoutCount;
                // A layoutCount of 5 or 8 passes 5 to openMessage. Every other value passes 6.
                if (backEnd != 5 && backEnd != 8) {
                    // Example: a layoutCount of 3 passes both inequality tests, so this calls
                    // openMessage(messageId, 6, 3, mediaServer, mediaBaseUrl, blurStatus).
                    commentsActivity.openMessage(commentsActivity.messageId, 6, backEnd, commentsActivity.mediaServer, commentsActivity.mediaBaseUrl, commentsActivity.blurStatus);
                } else {
                    commentsActivity.openMessage(commentsActivity.messageId, 5, backEnd, commentsActivity.mediaServer, commentsActivity.mediaBaseUrl, commentsActivity.blurStatus);
                }
                break;
            default:
                Group_Messages_List_Activity.GroupInfoAdapter groupInfoAdapter = (Group_Messages_List_Activity.GroupInfoAdapter) this.activity;
                groupInfoAdapter.getClass();
                ArrayList<Group_Messages_List_Activity.Message2> messageList = Group_Messages_List_Activity.messages;
                Group_Messages_List_Activity activity = groupInfoAdapter.activity;
                activity.playClick();
                // Only server and groupid are put in the intent; the hashtag list opened by
                // ActionClickListener3 also gets a control extra of 0, which this intent lacks.
                Intent intent = new Intent(activity, Group_Followers_List_Activity.class);
                intent.putExtra("server", activity.server);
                intent.putExtra("groupid", activity.groupId);
                activity.startActivity(intent);
                break;
        }
    }
}
