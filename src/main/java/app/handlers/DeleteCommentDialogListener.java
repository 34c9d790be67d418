/*
 * Handles the answer of a delete-comment dialog on two screens, chosen by mode. On the hashtags
 * screen any choice only plays the click sound. On the comments screen, item 0 posts the user id,
 * the activity's deleteMessageId and its groupId as a multipart form to the delete endpoint. It
 * uses the client of a new ProfileHolder, and a CommentsRefreshCallback tied to that holder
 * receives the result; other items do nothing.
 */
package app.handlers;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import tat.example.ildar.seer.groups.CommentsRefreshCallback;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import urls.UrlBuilder;

public final class DeleteCommentDialogListener implements DialogInterface.OnClickListener {
    // 0: comments screen, any other value: hashtags screen
    public final int mode;
    public final AppCompatActivity dialogOwner;

    public DeleteCommentDialogListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.dialogOwner = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int selected) {
        OkHttpClient client;
        MultipartBody.Builder deleteReq;
        MultipartBody body;
        Request request;
        // A non-zero mode returns right after the sound, whichever button was pressed, so no
        // request goes out from the hashtags screen.
        if (this.mode != 0) {
            Group_HashTags_List_Activity activity = (Group_HashTags_List_Activity) this.dialogOwner;
            activity.playClickSound();
            return;
        }
        Group_Comments_List_Activity activity2 = (Group_Comments_List_Activity) this.dialogOwner;
        if (selected == 0) {
            activity2.playSound();
            Group_Comments_List_Activity.ProfileHolder deleteRunner = activity2.new ProfileHolder();
            deleteReq = new MultipartBody.Builder();
            deleteReq.setType(MultipartBody.FORM);
            deleteReq.addFormDataPart("user_id", activity2.getUserId());
            // deleteMessageId is read when the button is pressed, not when the listener is made,
            // so it must name the comment chosen for this dialog.
            deleteReq.addFormDataPart("comment_id", activity2.deleteMessageId);
            deleteReq.addFormDataPart("group_id", activity2.groupId);
            body = deleteReq.build();
            Request.Builder requestBuilder = new Request.Builder();
            UrlBuilder.setUrl(new StringBuilder(), activity2.serverBaseUrl, "groups/comments/delete_comment.php", requestBuilder);
            requestBuilder.method("POST", body);
            request = requestBuilder.build();
            client = deleteRunner.client;
            client.newCall(request).enqueue(new CommentsRefreshCallback(deleteRunner));
        }
    }
}
