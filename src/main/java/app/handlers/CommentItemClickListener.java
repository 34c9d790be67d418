/*
 * Toggles a like on one comment when its like control is tapped. The current state is read from
 * the activity's commentLikeIds array. The icon, counter colour and count are then updated in the
 * view straight away. The change is sent through sendCommentLike, and a new thread runs the
 * matching remove or add runnable with the adapter and comment.
 */
package app.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class CommentItemClickListener implements View.OnClickListener {
    public final Group_Comments_List_Activity.CommentsAdapter holder;
    public final Group_Comments_List_Activity.CommentItem comment;
    public final ImageView icon;
    public final TextView counter;

    public CommentItemClickListener(Group_Comments_List_Activity.CommentsAdapter holderListener, Group_Comments_List_Activity.CommentItem comment, ImageView icon, TextView counter) {
        this.holder = holderListener;
        this.comment = comment;
        this.icon = icon;
        this.counter = counter;
    }

    @Override
    public final void onClick(View view) {
        ArrayList commentItems = Group_Comments_List_Activity.commentItems;
        Group_Comments_List_Activity activity = holder.activity;
        activity.playSound();
        // Throws NumberFormatException if userIdText is not a decimal integer; the parsed value is
        // what commentLikeIds is matched against.
        int userIdInt = Integer.parseInt(comment.userIdText);
        boolean isFavorite = false;

        // A null commentLikeIds counts as not liked, so the tap adds a like.
        if (activity.commentLikeIds != null) {
            for (int likeId : activity.commentLikeIds) {
                if (likeId == userIdInt) {
                    isFavorite = true;
                    break;
                }
            }
        }

        if (isFavorite) {
            icon.setImageResource(2131231007);
            counter.setTextColor(activity.getResources().getColor(2131099703));

            // The guard keeps the count from going below zero. A count that reaches zero shows an
            // empty counter instead of 0, e.g. 1 becomes blank while 3 becomes 2.
            if (comment.likes > 0) {
                comment.likes--;

                if (comment.likes == 0) {
                    counter.setText("");
                } else {
                    counter.setText(String.valueOf(comment.likes));
                }
            }

            Group_Comments_List_Activity.sendCommentLike(0, comment.userIdText, holder.activity);
            (new Thread(new RemoveLikedGroupCommentRunnable(holder, 1, comment))).start();
        } else {
            icon.setImageResource(2131231008);
            counter.setTextColor(activity.getResources().getColor(2131099704));
            counter.setText(String.valueOf(++comment.likes));
            Group_Comments_List_Activity.sendCommentLike(1, comment.userIdText, holder.activity);
            (new Thread(new AddLikedGroupCommentRunnable(holder, 2, comment))).start();
        }

    }
}
