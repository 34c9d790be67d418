package app.listeners;

import android.content.DialogInterface;

import calls.CallFactory;
import urls.UrlBuilder;
import tat.example.ildar.seer.AdCheckCallback;
import tat.example.ildar.seer.Main_Activity;

/**
 * Handles the choice in the delete-comment dialog. Only the item at index 0 sends the delete
 * request.
 */
public final class CommentDeleteConfirmListener implements DialogInterface.OnClickListener {
   public final Main_Activity activity;

   public CommentDeleteConfirmListener(Main_Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      int zeroId = Main_Activity.ZERO_ID;
      Main_Activity activity = this.activity;
      // which is the index of the chosen item. Any value other than 0 leaves the comment alone.
      if (which == 0) {
         activity.loadAdsIfEnabled();
         Main_Activity.RequestHolderL holder = activity.new RequestHolderL();
         p6.u_2.a_2 formBuilder = new p6.u_2.a_2();
         formBuilder.d(p6.u_2.g);
         formBuilder.a("user_id", activity.getUserId());
         formBuilder.a("comment_id", String.valueOf(activity.selectedMarkerPosId));
         formBuilder.a("comment_pos", activity.selectedCommentId);
         p6.u_2 body = formBuilder.c();
         p6.x_2.a_2 requestBuilder = new p6.x_2.a_2();
         UrlBuilder.setUrl(new StringBuilder(), activity.currentServer, "markers/comments/delete_comment.php", requestBuilder);
         requestBuilder.c("POST", body);
         p6.x_2 request = requestBuilder.a();
         p6.v_2 client = holder.client;
         // The call uses the holder's own client, and AdCheckCallback gets the same holder for the
         // reply.
         CallFactory.newCall(client, client, request, false).e(new AdCheckCallback(holder));
      } else {
         activity.getClass();
      }

   }
}
