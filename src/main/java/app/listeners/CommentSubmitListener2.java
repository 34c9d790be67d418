/*
 * Responds to a dialog button by kind. Kind 0 opens Pay_Activity from a Main_Activity, after
 * loadAdsIfEnabled, unless the activity is finishing. Any other kind plays a sound on a
 * Group_Comments_List_Activity, posts the typed comment to the create_comment endpoint when the
 * input is non-empty, and cancels the dialog either way. The reply goes to CommentsPostCallback
 * through a new SessionHolder.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import urls.UrlBuilder;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.CommentsPostCallback;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.menu.Pay_Activity;

public final class CommentSubmitListener2 implements DialogInterface.OnClickListener {
   public final int kind;
   public final FragmentActivity host;

   public CommentSubmitListener2(FragmentActivity host, int kind) {
      this.kind = kind;
      this.host = host;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      int kind = this.kind;
      FragmentActivity host = this.host;
      switch (kind) {
         case 0:
            Main_Activity mainActivity = (Main_Activity)host;
            // A finishing activity starts nothing and leaves the dialog open.
            if (!mainActivity.isFinishing()) {
               mainActivity.loadAdsIfEnabled();
               mainActivity.startActivity(new Intent(mainActivity, Pay_Activity.class));
            }
            break;
         default:
            Group_Comments_List_Activity commentsActivity = (Group_Comments_List_Activity)host;
            ArrayList items = Group_Comments_List_Activity.commentItems;
            commentsActivity.playSound();
            String text = commentsActivity.commentInput.getText().toString();
            // Empty input, length 0, skips the request and leaves pendingUrl as it was.
            if (commentsActivity.commentInput.getText().toString().length() > 0) {
               // The text is kept in pendingUrl first, and the comment_text field reads it back
               // from there.
               commentsActivity.pendingUrl = text;
               Group_Comments_List_Activity.SessionHolder holder = commentsActivity.new SessionHolder();
               MultipartBody.Builder formBuilder = new MultipartBody.Builder();
               formBuilder.setType(MultipartBody.FORM);
               formBuilder.addFormDataPart("user_id", commentsActivity.getUserId());
               formBuilder.addFormDataPart("message_id", commentsActivity.messageId);
               formBuilder.addFormDataPart("group_id", commentsActivity.groupId);
               // answer_id is always sent, as an empty string.
               formBuilder.addFormDataPart("answer_id", "");
               formBuilder.addFormDataPart("comment_text", commentsActivity.pendingUrl);
               MultipartBody body = formBuilder.build();
               Request.Builder requestBuilder = new Request.Builder();
               UrlBuilder.setUrl(new StringBuilder(), commentsActivity.serverBaseUrl, "groups/comments/create_comment.php", requestBuilder);
               requestBuilder.method("POST", body);
               Request request = requestBuilder.build();
               OkHttpClient client = holder.client;
               // enqueue returns at once, so the dialog closes before the server replies.
               client.newCall(request).enqueue(new CommentsPostCallback(holder));
            }

            // Cancel runs whether or not a request was sent.
            dialog.cancel();
      }

   }
}
