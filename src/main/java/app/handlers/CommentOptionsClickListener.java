/*
 * Acts on the choice made in a comment's options dialog. Item 0 reports the comment: it sends a
 * multipart POST of the user id and the activity's deleteMessageId on the client of a new
 * ReplyHolder, and a CommentsPostedCallback tied to that holder handles the answer. Item 1 blocks
 * or unblocks a user, depending on isOwnComment.
 */
package app.handlers;

import android.content.DialogInterface;

import tat.example.ildar.seer.groups.CommentsPostedCallback;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import urls.UrlBuilder;

public final class CommentOptionsClickListener implements DialogInterface.OnClickListener {
    public final Group_Comments_List_Activity activity;
    public final boolean isOwnComment;
    public final String commentText;

    public CommentOptionsClickListener(Group_Comments_List_Activity activity, boolean isOwnComment, String commentText) {
        this.activity = activity;
        this.isOwnComment = isOwnComment;
        this.commentText = commentText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int selected) {
        OkHttpClient client;
        MultipartBody body;
        Request request;

        // The reported id is read from activity.deleteMessageId at click time, so that field must
        // already name the chosen comment.
        if (selected == 0) {
            this.activity.playSound();
            Group_Comments_List_Activity.ReplyHolder reportTask = this.activity.new ReplyHolder();
            client = reportTask.client;
            MultipartBody.Builder report = new MultipartBody.Builder();
            report.setType(MultipartBody.FORM);
            report.addFormDataPart("user_id", this.activity.getUserId());
            report.addFormDataPart("comment_id", this.activity.deleteMessageId);
            body = report.build();
            Request.Builder requestBuilder = new Request.Builder();
            UrlBuilder.setUrl(new StringBuilder(), this.activity.serverBaseUrl, "groups/comments/report_comment.php", requestBuilder);
            requestBuilder.method("POST", body);
            request = requestBuilder.build();
            // enqueue runs the call in the background and passes the result to the callback
            // holding the same ReplyHolder.
            client.newCall(request).enqueue(new CommentsPostedCallback(reportTask));
        } else if (selected == 1) {
            // true calls unblockUser and false calls blockUser, both with commentText. Any other
            // item index does nothing.
            if (this.isOwnComment) {
                this.activity.unblockUser(this.commentText);
            } else {
                this.activity.blockUser(this.commentText);
            }
        }
    }
}
