/*
 * Click handler shared by two screens, chosen by mode. On the support screen it builds and shows a
 * dialog with a message field, kept in the activity's messageInput, plus submit and cancel buttons
 * wired to the support listeners. On the comments screen it reopens the current message through
 * openMessage. The second argument is picked from the activity's layoutCount, and the same
 * layoutCount, media settings and blur status are passed every time.
 */
package app.handlers;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.menu.listeners.SupportDismissClickListener;
import app.menu.listeners.SupportSendClickListener;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.menu.Support_Activity;

public final class CommentsActionClickListener implements View.OnClickListener {
    // 0: comments screen, any other value: support screen
    public final int mode;
    public final AppCompatActivity owner;

    public CommentsActionClickListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.owner = activity;
    }

    @Override
    public final void onClick(View view) {
        // With a non-zero mode the owner must be a Support_Activity; any other type throws
        // ClassCastException on this cast.
        if (this.mode != 0) {
            Support_Activity activity = (Support_Activity) this.owner;
            activity.playClickSound();
            AlertDialog.Builder alert = new AlertDialog.Builder(activity);
            View supportLayout = View.inflate(activity, R.layout.support_dialog, null);
            activity.messageInput = supportLayout.findViewById(R.id.messageedit);
            alert.setView(supportLayout);
            alert.setTitle(R.string.Text_Support);
            alert.setMessage(R.string.Text_SentMessageCantBeDeleted);
            alert.setPositiveButton(R.string.Text_Submit, new SupportSendClickListener(activity)).setNegativeButton(R.string.Text_Stop, new SupportDismissClickListener(activity));
            AlertDialog dialog = alert.create();
            dialog.show();
        } else {
            Group_Comments_List_Activity activity = (Group_Comments_List_Activity) this.owner;
            // Mapping: layoutCount 4 passes 4; 5, 6, 8 or 9 pass 5; any other value, for example
            // 7, passes 6.
            if (activity.layoutCount != 4) {
                int layoutCount = activity.layoutCount;
                if (layoutCount != 5 && layoutCount != 6 && layoutCount != 8 && layoutCount != 9) {
                    activity.openMessage(activity.messageId, 6, activity.layoutCount, activity.mediaServer, activity.mediaBaseUrl, activity.blurStatus);
                    return;
                }
                activity.openMessage(activity.messageId, 5, activity.layoutCount, activity.mediaServer, activity.mediaBaseUrl, activity.blurStatus);
                return;
            }
            activity.openMessage(activity.messageId, 4, activity.layoutCount, activity.mediaServer, activity.mediaBaseUrl, activity.blurStatus);
        }
    }
}
