/*
 * Dispatches a click on a FragmentActivity host by kind. Kind 0 treats the host as Main_Activity,
 * plays the click sound and shows comment actions for listItemId9 with tag "9". Any other kind
 * treats it as Group_Comments_List_Activity and opens the current message, with the second
 * openMessage argument picked from layoutCount. A host of the wrong class makes the cast throw
 * ClassCastException on click.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class SecondaryFragmentClickListener implements View.OnClickListener {
    public final FragmentActivity host;
    public final int kind;

    public SecondaryFragmentClickListener(FragmentActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                Main_Activity mainActivity = (Main_Activity) this.host;
                mainActivity.playClickSound();
                mainActivity.showCommentActions(mainActivity.listItemId9, "9");
                break;
            default:
                Group_Comments_List_Activity commentsActivity = (Group_Comments_List_Activity) this.host;
                int backEnd = commentsActivity.layoutCount;
                // A layoutCount of 7 passes 6 to openMessage and 8 passes 7. Every other value passes
                // 8.
                if (backEnd == 7) {
                    commentsActivity.openMessage(commentsActivity.messageId, 6, backEnd, commentsActivity.mediaServer, commentsActivity.mediaBaseUrl, commentsActivity.blurStatus);
                } else if (backEnd == 8) {
                    commentsActivity.openMessage(commentsActivity.messageId, 7, backEnd, commentsActivity.mediaServer, commentsActivity.mediaBaseUrl, commentsActivity.blurStatus);
                } else {
                    // Example: a layoutCount of 4 matches neither 7 nor 8, so this calls
                    // openMessage(messageId, 8, 4, mediaServer, mediaBaseUrl, blurStatus).
                    commentsActivity.openMessage(commentsActivity.messageId, 8, backEnd, commentsActivity.mediaServer, commentsActivity.mediaBaseUrl, commentsActivity.blurStatus);
                }
                break;
        }
    }
}
