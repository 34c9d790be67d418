/*
 * Posts the text typed in the comments screen's input as a new comment. Non-empty text is copied
 * into pendingComment. A multipart form is then built with the user id, the message id, an empty
 * answer id, the text and the VIP status. It is enqueued as a POST to the create-comment endpoint
 * on the client of a fresh ReplyRequestHolder, and CommentsResponseHandler receives the reply. The
 * dialog is cancelled whether or not a request was sent.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.widget.EditText;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import urls.UrlHelper;
import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.cities.CommentsResponseHandler;

/** Sends the typed comment to the server. */
public final class CommentPostDialogListener implements DialogInterface.OnClickListener {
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
        // Empty text sends nothing. Whitespace-only text still has a length above zero, so it is
        // posted.
        if (activity.commentInput.getText().toString().length() > 0) {
            activity.pendingComment = commentText; // комментарий пустой не можем отправить

            // This holder is bound to this activity as an inner-class instance. Its client sends
            // the request, and the holder itself is handed to the response handler.
            City_Comments_List_Activity.ReplyRequestHolder task = activity.new ReplyRequestHolder();
            MultipartBody.Builder formBuilder = new MultipartBody.Builder();

            formBuilder.setType(MultipartBody.FORM);

            String userId = activity.getUserId();
            formBuilder.addFormDataPart("user_id", userId);

            String messageId = activity.messageId;
            formBuilder.addFormDataPart("message_id", messageId);

            String answerId = "";
            formBuilder.addFormDataPart("answer_id", answerId);

            formBuilder.addFormDataPart("comment_text", activity.pendingComment);

            String vipStatus = activity.vipStatus;
            formBuilder.addFormDataPart("vip_status", vipStatus);

            MultipartBody formBody = formBuilder.build();

            Request.Builder requestBuilder = new Request.Builder();

            String baseUrl = activity.serverUrl;
            String endpoint = "cities/comments/create_comment.php";
            // UrlHelper writes the address built from serverUrl and the endpoint path into
            // requestBuilder, which build() below needs.
            UrlHelper.applyUrl(new StringBuilder(), baseUrl, endpoint, requestBuilder);

            requestBuilder.method("POST", formBody);
            Request request = requestBuilder.build();

            OkHttpClient client = task.client;
            // enqueue runs the call off the main thread, so onClick returns at once and the result
            // arrives later in CommentsResponseHandler.
            client.newCall(request)
                    .enqueue(new CommentsResponseHandler(task));
        }
        // This is reached on both paths, so an empty comment also closes the dialog.
        dialog.cancel();
    }
}
