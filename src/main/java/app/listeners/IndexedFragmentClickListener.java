/*
 * Dispatches a click on a FragmentActivity host by kind. Kind 0 treats the host as Main_Activity,
 * plays the click sound and shows comment actions for listItemId8 with tag "8". Any other kind
 * treats it as Group_Comments_List_Activity and opens the current message, with the second
 * openMessage argument picked from layoutCount. A host of the wrong class makes the cast throw
 * ClassCastException on click.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class IndexedFragmentClickListener implements View.OnClickListener {
    public final FragmentActivity host;
    public final int kind;

    public IndexedFragmentClickListener(FragmentActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                Main_Activity mainActivity = (Main_Activity) this.host;
                mainActivity.playClickSound();
                mainActivity.showCommentActions(mainActivity.listItemId8, "8");
                break;
            default:
                Group_Comments_List_Activity commentsActivity = (Group_Comments_List_Activity) this.host;
                int backEnd = commentsActivity.layoutCount;
                // A layoutCount of 7 passes 5 to openMessage and 8 passes 6. Every other value passes
                // 7.
                if (backEnd == 7) {
                    commentsActivity.openMessage(commentsActivity.messageId, 5, backEnd, commentsActivity.mediaServer, commentsActivity.mediaBaseUrl, commentsActivity.blurStatus);
                } else if (backEnd == 8) {
                    commentsActivity.openMessage(commentsActivity.messageId, 6, backEnd, commentsActivity.mediaServer, commentsActivity.mediaBaseUrl, commentsActivity.blurStatus);
                } else {
                    // Example: a layoutCount of 3 matches neither 7 nor 8, so this calls
                    // openMessage(messageId, 7, 3, mediaServer, mediaBaseUrl, blurStatus).
                    commentsActivity.openMessage(commentsActivity.messageId, 7, backEnd, commentsActivity.mediaServer, commentsActivity.mediaBaseUrl, commentsActivity.blurStatus);
                }
                break;
        }
    }
}
