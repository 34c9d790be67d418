/*
 * Runnable that turns one comment from a server reply into a row on the comments screen. It moves
 * the sending time onto the device clock, builds a CommentItem, adds it to the shared static
 * commentItems list and sets the adapter again. Each task carries its index within a batch of
 * total items. The first task of a batch records a scroll anchor, and the last one restores the
 * selection and clears the activity's loadingMore flag. The activity's scrollDirection picks the
 * path; values other than 0 and 1 add nothing but still run the end-of-batch step.
 */
package app.handlers;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class AddCommentItemTask implements Runnable {
    public final Group_Comments_List_Activity activity;
    public final long serverNowSeconds;
    public final long sentSeconds;
    public final String userName;
    public final String text;
    public final String avatarUrl;
    public final long commentId;
    public final int replyCount;
    public final String timestamp;
    /**
     * Zero-based position of this comment within its batch; it is compared with 0 and with total -
     * 1 to detect the batch's first and last item.
     */
    public final int index;
    public final int total;

    public AddCommentItemTask(int replyCount, int index, int total, long serverNowSeconds, long sentSeconds,
                              long commentId, String userName, String text, String avatarUrl, String timestamp,
                              Group_Comments_List_Activity activity) {
        this.activity = activity;
        this.serverNowSeconds = serverNowSeconds;
        this.sentSeconds = sentSeconds;
        this.userName = userName;
        this.text = text;
        this.avatarUrl = avatarUrl;
        this.commentId = commentId;
        this.replyCount = replyCount;
        this.timestamp = timestamp;
        this.index = index;
        this.total = total;
    }

    @Override
    public final void run() {
        // The sending time moved onto the device clock: now minus the server's now plus the sending
        // time. For example, a comment sent 60 s before the server answered shows one minute ago.
        long timeMs = System.currentTimeMillis() - (serverNowSeconds * 1000);
        String timeString = activity.formatDate(timeMs + (sentSeconds * 1000));

        // Direction 0 appends the comment. In both paths an empty user name is replaced by the
        // empty-message text from resources.
        if (activity.scrollDirection == 0) {
            Group_Comments_List_Activity.CommentItem comment = new Group_Comments_List_Activity.CommentItem(timeString, userName.equals("") ? activity.getResources().getString(R.string.Text_EmptyMessage) : userName, text, avatarUrl, commentId, String.valueOf(commentId), replyCount, timestamp);
            Group_Comments_List_Activity.commentItems.add(comment);
            // Setting the adapter again after each add rebinds the list to the adapter backed by
            // commentItems.
            activity.commentList.setAdapter(activity.adapter);
        } else if (activity.scrollDirection == 1) {
            if (index == 0) {
                // First item of the batch: keep the first visible row plus one, so the list can be
                // placed there once the whole batch is in.
                activity.unusedCount = activity.commentList.getFirstVisiblePosition() + 1;
            }
            int listSize = Group_Comments_List_Activity.commentItems.size();
            Group_Comments_List_Activity.CommentItem comment = new Group_Comments_List_Activity.CommentItem(timeString, userName.equals("") ? activity.getResources().getString(R.string.Text_EmptyMessage) : userName, text, avatarUrl, commentId, String.valueOf(commentId), replyCount, timestamp);
            Group_Comments_List_Activity.commentItems.add(listSize, comment);
            activity.commentList.setAdapter(activity.adapter);
            // Last item of the batch: restore the position saved by the first item. For a batch of
            // 3, this runs when index is 2.
            if (index == total - 1) {
                activity.commentList.setSelection(activity.unusedCount);
            }
        }
        // The end of a batch in either direction clears loadingMore. Integer.parseInt throws
        // NumberFormatException unless the value is decimal text.
        if (index == total - 1) {
            activity.endCommentId = Integer.parseInt(avatarUrl);
            activity.loadingMore = false;
        }
    }
}
