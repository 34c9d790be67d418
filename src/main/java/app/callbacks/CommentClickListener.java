/*
 * Click handler shared by two lists, chosen by kind: kind 0 opens an options dialog for a city
 * comment, and any other kind opens group content for a feed post. For a comment, the dialog
 * depends on whether its avatarId equals the current user id. The owner gets a single-action
 * dialog handled by ConfirmActionDialogListener. Others get a report action and a block or unblock
 * toggle, handled by CommentOptionsListener. Both branches set the activity's commentId before the
 * dialog is shown.
 */
package app.callbacks;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

public final class CommentClickListener implements View.OnClickListener {
    /**
     * 0 selects the comment branch and every other value selects the feed branch.
     */
    public final int kind;
    /**
     * target and data are cast according to kind: CommentsAdapter and CommentItem for 0,
     * PostsAdapter and PostItem otherwise. A mismatched pair throws ClassCastException on click.
     */
    public final Object target;
    public final Object data;

    public CommentClickListener(Object target, int kind, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        Object data = this.data;
        Object target = this.target;

        switch(kind) {
            case 0:
                City_Comments_List_Activity.CommentsAdapter commentsAdapter = (City_Comments_List_Activity.CommentsAdapter)target;
                City_Comments_List_Activity.CommentItem comment = (City_Comments_List_Activity.CommentItem)data;
                commentsAdapter.activity.playClickSound();
                String ownerId = comment.avatarId;
                // avatarId must be non-null for this comparison.
                if (ownerId.equals(commentsAdapter.activity.getUserId())) {
                    commentsAdapter.activity.commentId = comment.userIdText;
                    String action = commentsAdapter.activity.getResources().getString(2131886227);
                    String[] items = new String[]{action};
                    AlertDialog.Builder builder = new AlertDialog.Builder(commentsAdapter.activity);
                    builder.setItems(items, new ConfirmActionDialogListener(commentsAdapter.activity, 0));
                    builder.setCancelable(true);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                } else {
                    // The numeric commentId becomes text twice: once for the blocked-user check
                    // and once to hand to CommentOptionsListener.
                    long userId = comment.commentId;
                    String userIdString = String.valueOf(userId);
                    String ignoredId = String.valueOf(comment.commentId);
                    boolean isIgnored = commentsAdapter.activity.isUserBlocked(ignoredId);
                    commentsAdapter.activity.commentId = comment.userIdText;
                    String reportAction = commentsAdapter.activity.getResources().getString(2131886587);
                    // The toggle label depends on isIgnored, and the same flag goes to
                    // CommentOptionsListener together with the id.
                    String toggleAction = isIgnored ? commentsAdapter.activity.getResources().getString(2131886778) : commentsAdapter.activity.getResources().getString(2131886141);
                    String[] options = new String[]{reportAction, toggleAction};
                    AlertDialog.Builder optionsBuilder = new AlertDialog.Builder(commentsAdapter.activity);
                    optionsBuilder.setItems(options, new CommentOptionsListener(commentsAdapter.activity, isIgnored, userIdString));
                    optionsBuilder.setCancelable(true);
                    AlertDialog optionsDialog = optionsBuilder.create();
                    optionsDialog.show();
                }
                return;
            default:
                Feed_Posts_List_Activity.PostsAdapter feedAdapter = (Feed_Posts_List_Activity.PostsAdapter)target;
                Feed_Posts_List_Activity.PostItem postItem = (Feed_Posts_List_Activity.PostItem)data;
                // mediaCount 4 opens with mode 4; 5, 6, 8 or 9 open with mode 5; any other value
                // opens with mode 6. Example: a post with mediaCount 7 fails both tests and
                // reaches the last call with 6.
                if (postItem.mediaCount == 4) {
                    Feed_Posts_List_Activity.openGroupContent(feedAdapter.activity, postItem.mediaName, 4, postItem.mediaCount, postItem.videoStatus, postItem.mediaServer, postItem.mediaFlags);
                    return;
                }

                if (postItem.mediaCount == 5 || postItem.mediaCount == 6 || postItem.mediaCount == 8 || postItem.mediaCount == 9) {
                    Feed_Posts_List_Activity.openGroupContent(feedAdapter.activity, postItem.mediaName, 5, postItem.mediaCount, postItem.videoStatus, postItem.mediaServer, postItem.mediaFlags);
                    return;
                }

                Feed_Posts_List_Activity.openGroupContent(feedAdapter.activity, postItem.mediaName, 6, postItem.mediaCount, postItem.videoStatus, postItem.mediaServer, postItem.mediaFlags);
                return;
        }

    }
}
