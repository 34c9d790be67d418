package app.callbacks;

import android.content.DialogInterface;
import android.widget.EditText;

import java.util.ArrayList;

import calls.CallFactory;
import urls.UrlHelper;
import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.cities.CommentsResponseHandler;

/** Sends the typed comment to the server. */
public final class CommentPostDialogListener implements DialogInterface.OnClickListener {
    /**
     * The comments screen supplies user id, message id, VIP status and base URL for the post.
     */
    public final City_Comments_List_Activity activity;

    public CommentPostDialogListener(City_Comments_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ArrayList list = City_Comments_List_Activity.comments;
        City_Comments_List_Activity activity = this.activity;
        activity.playClickSound();
        EditText input = activity.commentInput;
        String commentText = input.getText().toString();
        // Only the length is checked, so whitespace-only text is still sent, unlike the hashtag
        // dialog, which trims.
        if (activity.commentInput.getText().toString().length() > 0) {
            activity.pendingComment = commentText; // комментарий пустой не можем отправить

            City_Comments_List_Activity.ReplyRequestHolder task = activity.new ReplyRequestHolder();
            p6.u_2.a_2 formBuilder = new p6.u_2.a_2();

            formBuilder.d(p6.u_2.g);

            String userId = activity.getUserId();
            formBuilder.a("user_id", userId);

            String messageId = activity.messageId;
            formBuilder.a("message_id", messageId);

            // answer_id is always an empty string from this dialog.
            String answerId = "";
            formBuilder.a("answer_id", answerId);

            // The value is read back from the activity field just assigned, so the assignment
            // above must stay first.
            formBuilder.a("comment_text", activity.pendingComment);

            String vipStatus = activity.vipStatus;
            formBuilder.a("vip_status", vipStatus);

            p6.u_2 formBody = formBuilder.c();

            p6.x_2.a_2 requestBuilder = new p6.x_2.a_2();

            String baseUrl = activity.serverUrl;
            String endpoint = "cities/comments/create_comment.php";
            UrlHelper.applyUrl(new StringBuilder(), baseUrl, endpoint, requestBuilder);

            requestBuilder.c("POST", formBody);
            p6.x_2 request = requestBuilder.a();

            p6.v_2 client = task.client;
            boolean showProgress = false;
            CallFactory.newCall(client, client, request, showProgress)
                    .e(new CommentsResponseHandler(task));
        }
        // The dialog closes in every case, including when the text was empty and nothing was sent.
        dialog.cancel();
    }
}
