/*
 * Toggles the like on the comments activity's current message. messageId is parsed as an int and
 * looked up in messageLikeIds. A match takes the like back: the icon and colour change, the count
 * goes down, sendMessageLike(0) is called and RemoveLikedMessageRunnable starts on a new thread.
 * No match adds a like the same way with sendMessageLike(1) and AddLikedMessageRunnable. The view
 * changes right away, before the background runnable updates the stored set.
 */
package app.handlers;

import android.view.View;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class CommentLikeClickListener implements android.view.View.OnClickListener {
    public final Group_Comments_List_Activity activity;

    public CommentLikeClickListener(Group_Comments_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ArrayList list = Group_Comments_List_Activity.comments;
        activity.playSound();
        activity.pendingExit = true;
        // A messageId that is not a plain decimal integer makes parseInt throw
        // NumberFormatException before any change is made.
        int parseInt = Integer.parseInt(activity.messageId);
        int[] likedIds = activity.messageLikeIds;
        // A null array counts as no likes, so the click adds a like.
        if (likedIds != null) {
            for (int likedId : likedIds) {
                if (likedId == parseInt) {
                    // already liked: take the like back
                    activity.commentLikeIcon.setImageResource(2131231007);
                    activity.commentLikeCount.setTextColor(activity.getResources().getColor(2131099703));
                    int count = activity.likeCount;
                    // The count never goes below zero, and when it reaches zero the label is
                    // blanked instead of showing "0". For example, 1 becomes 0 and shows nothing,
                    // while 0 stays 0.
                    if (count > 0) {
                        int newCount = count - 1;
                        activity.likeCount = newCount;
                        if (newCount == 0) {
                            activity.commentLikeCount.setText("");
                        } else {
                            activity.commentLikeCount.setText(String.valueOf(newCount));
                        }
                    }
                    activity.sendMessageLike(0, activity.messageId);
                    new Thread(new RemoveLikedMessageRunnable(activity)).start();
                    return;
                }
            }
        }
        activity.commentLikeIcon.setImageResource(2131231008);
        activity.commentLikeCount.setTextColor(activity.getResources().getColor(2131099704));
        // No upper check is made: a count of 4 becomes 5 and is shown as "5".
        int newCount = activity.likeCount + 1;
        activity.likeCount = newCount;
        activity.commentLikeCount.setText(String.valueOf(newCount));
        activity.sendMessageLike(1, activity.messageId);
        new Thread(new AddLikedMessageRunnable(activity)).start();
    }
}
