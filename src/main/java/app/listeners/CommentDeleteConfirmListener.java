/*
 * Handles a list dialog choice for a Main_Activity comment: picking item 0 posts a delete request
 * for the selected comment and enqueues it with AdCheckCallback on a new RequestHolderL, and any
 * other choice sends nothing.
 */
package app.listeners;

import android.content.DialogInterface;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import urls.UrlBuilder;
import tat.example.ildar.seer.AdCheckCallback;
import tat.example.ildar.seer.Main_Activity;

public final class CommentDeleteConfirmListener implements DialogInterface.OnClickListener {
   public final Main_Activity activity;

   public CommentDeleteConfirmListener(Main_Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Main_Activity activity = this.activity;
      // For list dialogs, which is the item position, while button presses arrive as negative
      // BUTTON_ constants, so only the first item triggers deletion.
      if (which == 0) {
         activity.loadAdsIfEnabled();
         Main_Activity.RequestHolderL holder = activity.new RequestHolderL();
         MultipartBody.Builder formBuilder = new MultipartBody.Builder();
         formBuilder.setType(MultipartBody.FORM);
         formBuilder.addFormDataPart("user_id", activity.getUserId());
         formBuilder.addFormDataPart("comment_id", String.valueOf(activity.selectedMarkerPosId));
         formBuilder.addFormDataPart("comment_pos", activity.selectedCommentId);
         MultipartBody body = formBuilder.build();
         Request.Builder requestBuilder = new Request.Builder();
         UrlBuilder.setUrl(new StringBuilder(), activity.currentServer, "markers/comments/delete_comment.php", requestBuilder);
         requestBuilder.method("POST", body);
         Request request = requestBuilder.build();
         // The call uses the holder's own client, and the callback is given the same holder.
         OkHttpClient client = holder.client;
         client.newCall(request).enqueue(new AdCheckCallback(holder));
      } else {
         activity.getClass();
      }

   }
}
