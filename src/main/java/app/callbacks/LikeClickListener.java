/*
 * Toggles the current user's like on a city comment. It checks the activity's likedCommentIds to
 * see whether the comment is already liked. It then updates the icon, count colour and count text
 * at once and records the change through likeComment. Last, it starts a background thread running
 * RemoveLikedCityCommentRunnable to unlike or WorkerTask to like.
 */
package app.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.handlers.RemoveLikedCityCommentRunnable;

import tasks.WorkerTask;
import tat.example.ildar.seer.cities.City_Comments_List_Activity;

public final class LikeClickListener implements View.OnClickListener {
    public final City_Comments_List_Activity.CommentsAdapter comment;
    public final City_Comments_List_Activity.CommentItem user;
    public final ImageView icon;
    public final TextView countView;

    public LikeClickListener(City_Comments_List_Activity.CommentsAdapter comment, City_Comments_List_Activity.CommentItem user, ImageView icon, TextView countView) {
        this.comment = comment;
        this.user = user;
        this.icon = icon;
        this.countView = countView;
    }

    @Override
    public final void onClick(View v) {
        City_Comments_List_Activity activity = this.comment.activity;
        activity.playClickSound();
        // userIdText must parse as an int, else NumberFormatException is thrown; it is matched
        // against likedCommentIds as the comment id.
        int len = Integer.parseInt(this.user.userIdText);
        boolean liked = false;
        // A null likedCommentIds array counts as not liked.
        if (activity.likedCommentIds != null) {
            int[] likedIds;
            int count = (likedIds = activity.likedCommentIds).length;

            for(int index = 0; index < count; ++index) {
                int id = likedIds[index];
                if (id == len) {
                    liked = true;
                    break;
                }
            }
        }

        String commentId = this.user.userIdText;
        if (liked) {
            this.icon.setImageResource(2131231007);
            this.countView.setTextColor(this.comment.activity.getResources().getColor(2131099703));
            int currentCount = this.user.likeCount;
            // The count never drops below zero, and zero is shown as empty text. Example: a count
            // of 1 becomes 0 and the label clears.
            if (currentCount > 0) {
                this.user.likeCount = --currentCount;
                if (currentCount == 0) {
                    this.countView.setText("");
                } else {
                    this.countView.setText(String.valueOf(currentCount));
                }
            }

            // likeComment gets 0 when unliking and 1 when liking.
            City_Comments_List_Activity.likeComment(this.comment.activity, 0, commentId);
            (new Thread(new RemoveLikedCityCommentRunnable(this.comment, 1, this.user))).start();
        } else {
            this.icon.setImageResource(2131231008);
            this.countView.setTextColor(this.comment.activity.getResources().getColor(2131099704));
            // The item's count is incremented before the text is set, so 4 shows as 5.
            this.countView.setText(String.valueOf(++this.user.likeCount));
            City_Comments_List_Activity.likeComment(this.comment.activity, 1, commentId);
            (new Thread(new WorkerTask(this.comment, 3, this.user))).start();
        }

    }
}
