package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import calls.CallFactory;
import urls.UrlBuilder;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.CommentsPostCallback;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.menu.Pay_Activity;

/**
 * Kind 0 opens Pay_Activity. Any other kind posts the typed comment to the group and closes the
 * dialog.
 */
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
            int zeroId = Main_Activity.ZERO_ID;
            // Nothing is started on an activity that is already finishing.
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
            // Empty input sends nothing. Whitespace-only text has length above zero and is sent.
            if (commentsActivity.commentInput.getText().toString().length() > 0) {
               // The text is kept in pendingUrl, and the form reads it back from there.
               commentsActivity.pendingUrl = text;
               Group_Comments_List_Activity.SessionHolder holder = commentsActivity.new SessionHolder();
               p6.u_2.a_2 formBuilder = new p6.u_2.a_2();
               formBuilder.d(p6.u_2.g);
               formBuilder.a("user_id", commentsActivity.getUserId());
               formBuilder.a("message_id", commentsActivity.messageId);
               formBuilder.a("group_id", commentsActivity.groupId);
               // answer_id is always sent, as an empty value.
               formBuilder.a("answer_id", "");
               formBuilder.a("comment_text", commentsActivity.pendingUrl);
               p6.u_2 body = formBuilder.c();
               p6.x_2.a_2 requestBuilder = new p6.x_2.a_2();
               UrlBuilder.setUrl(new StringBuilder(), commentsActivity.serverBaseUrl, "groups/comments/create_comment.php", requestBuilder);
               requestBuilder.c("POST", body);
               p6.x_2 request = requestBuilder.a();
               p6.v_2 client = holder.client;
               CallFactory.newCall(client, client, request, false).e(new CommentsPostCallback(holder));
            }

            // The dialog closes whether or not a comment was sent.
            dialog.cancel();
      }

   }
}
