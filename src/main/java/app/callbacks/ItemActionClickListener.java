/*
 * One click listener whose mode picks the casts and the action. Mode 0 opens the author's profile
 * from a city comment. Mode 1 opens a feed post's media, always passing 4 as the third argument.
 * The default mode builds an options dialog for a group comment: report and block/unblock for
 * other users' comments when the viewer isn't the group owner, otherwise a single delete item. In
 * both dialog branches deleteMessageId on the activity is set first, which is the shared state the
 * dialog listeners work from.
 */
package app.callbacks;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import app.handlers.CommentOptionsClickListener;
import app.handlers.DeleteCommentDialogListener;
import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

// 0=open profile from a city comment; 1=open feed post media; other=options dialog for a group comment.
public final class ItemActionClickListener implements View.OnClickListener {

	public final int mode;
	public final Object owner;
	public final Object data;

	public ItemActionClickListener(Object owner, int mode, Object data) {
		this.mode = mode;
		this.owner = owner;
		this.data = data;
	}

	@Override
	public final void onClick(View view) {
		switch (mode) {

			case 0: {

				City_Comments_List_Activity.CommentsAdapter holder = (City_Comments_List_Activity.CommentsAdapter) owner;
				City_Comments_List_Activity.CommentItem comment = (City_Comments_List_Activity.CommentItem) data;
				ArrayList<City_Comments_List_Activity.CommentItem> captured = City_Comments_List_Activity.commentList;
				City_Comments_List_Activity activity = holder.outer;
				activity.playClickSound();
				// The profile is opened by the comment's avatarId.
				activity.openProfile(comment.avatarId);
				break;
			}

			case 1: {

				Feed_Posts_List_Activity.PostsAdapter adapter = (Feed_Posts_List_Activity.PostsAdapter) owner;
				Feed_Posts_List_Activity.PostItem post = (Feed_Posts_List_Activity.PostItem) data;
				String postId = post.mediaName;
				String mediaServer = post.mediaServer;
				String mediaName = post.mediaFlags;
				// Always passes 4, unlike ActionClickListener mode 1, which picks 3, 4 or 5 from
				// mediaCount.
				Feed_Posts_List_Activity.openGroupContent(adapter.outer, postId, 4, post.mediaCount, post.videoStatus, mediaServer, mediaName);
				break;
			}

			default: {

				Group_Comments_List_Activity.CommentsAdapter adapter = (Group_Comments_List_Activity.CommentsAdapter) owner;
				Group_Comments_List_Activity.CommentItem comment = (Group_Comments_List_Activity.CommentItem) data;
				int captured = Group_Comments_List_Activity.CommentsAdapter.layoutType;
				Group_Comments_List_Activity activity = adapter.outer;
				activity.playClickSound();
				// Ownership means the comment's avatarId equals the viewer's user id, compared as
				// strings.
				boolean own = comment.avatarId.equals(activity.getUserId());
				// The comment id stored in deleteMessageId comes from the userIdText field.
				String commentId = comment.userIdText;
				// other users' comments (unless the viewer owns the group) get report and block options
				if (!own && !activity.commentOwnerName.equals(activity.getUserId())) {
					// The comment's timestamp field is what becomes the user number passed to the
					// block check and the listener.
					long number = comment.timestamp;
					String userNumber = String.valueOf(number);
					// The block state sets the second item's label and is passed on to
					// CommentOptionsClickListener along with the user number.
					boolean blocked = activity.isBlocked(String.valueOf(number));
					activity.deleteMessageId = commentId;
					String reportText = activity.getResources().getString(2131886587);
					// The block state decides which of two string resources labels the second
					// item.
					String blockText = blocked ? activity.getResources().getString(2131886778)
							: activity.getResources().getString(2131886141);
					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					builder.setItems(new String[]{reportText, blockText}, new CommentOptionsClickListener(activity, blocked, userNumber));
					// A cancelable dialog can be closed with back or an outside tap without
					// picking an item, which leaves deleteMessageId set.
					builder.setCancelable(true);
					builder.create().show();
				} else {
					// Set in this branch too, so both dialogs leave deleteMessageId pointing at
					// the clicked comment.
					activity.deleteMessageId = commentId;
					String[] items = {activity.getResources().getString(2131886227)};
					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					// Mode 0 of DeleteCommentDialogListener handles the single delete item.
					builder.setItems(items, new DeleteCommentDialogListener(activity, 0));
					builder.setCancelable(true);
					builder.create().show();
				}
				break;
			}
		}
	}
}
