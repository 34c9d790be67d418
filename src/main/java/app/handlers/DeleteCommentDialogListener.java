package app.handlers;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import tat.example.ildar.seer.groups.CommentsRefreshCallback;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;

/**
 * Confirms deleting a comment. In hashtags mode it only plays a click sound, whichever button was
 * pressed.
 */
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
        p6.v_2 client;
        p6.u_2.a_2 deleteReq;
        p6.u_2 body;
        p6.x_2 request;
        // A non-zero mode needs a hashtags activity, or the cast throws ClassCastException.
        if (this.mode != 0) {
            Group_HashTags_List_Activity activity = (Group_HashTags_List_Activity) this.dialogOwner;
            activity.playClickSound();
            return;
        }
        Group_Comments_List_Activity activity2 = (Group_Comments_List_Activity) this.dialogOwner;
        // Only button 0 sends the delete request. Any other choice sends nothing.
        if (selected == 0) {
            activity2.playSound();
            Group_Comments_List_Activity.ProfileHolder deleteRunner = activity2.new ProfileHolder();
            deleteReq = new p6.u_2.a_2();
            deleteReq.d(p6.u_2.g);
            deleteReq.a("user_id", activity2.getUserId());
            // The comment id is read from deleteMessageId, which must be set before the dialog
            // opens. The group id is sent with it.
            deleteReq.a("comment_id", activity2.deleteMessageId);
            deleteReq.a("group_id", activity2.groupId);
            body = deleteReq.c();
            p6.x_2.a_2 requestBuilder = new p6.x_2.a_2();
            B1.z_2.b(new StringBuilder(), activity2.serverBaseUrl, "groups/comments/delete_comment.php", requestBuilder);
            requestBuilder.c("POST", body);
            request = requestBuilder.a();
            client = deleteRunner.client;
            // The same ProfileHolder that supplied the client is handed to the refresh callback.
            I4.s_2.a(client, client, request, false).e(new CommentsRefreshCallback(deleteRunner));
        }
    }
}
