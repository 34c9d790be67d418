/*
 * Dispatches a view click by the kind fixed at construction, and the host must be the activity
 * type that kind expects or the cast throws ClassCastException. Kind 0 lets a Main_Activity run
 * loadAdsIfEnabled and then open the profile stored in listItemId7. Every other kind posts a
 * delete request for a Group_Create_Message_Activity's attached content. Without waiting for the
 * reply, it then clears all nine image slots and hides the attachment containers.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.handlers.MapUtils;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import urls.UrlBuilder;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Create_Message_Activity;

public final class ActionClickListener2 implements View.OnClickListener {
   /**
    * Selects the branch in onClick: 0 is the only special value, and any other number takes the
    * attachment-reset path.
    */
   public final int kind;
   public final FragmentActivity host;

   public ActionClickListener2(FragmentActivity host, int kind) {
      this.kind = kind;
      this.host = host;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0:
            Main_Activity mainActivity = (Main_Activity)this.host;
            mainActivity.loadAdsIfEnabled();
            mainActivity.openProfile(mainActivity.listItemId7);
            break;
         default:
            // Deletes the attached content on the server and resets every attachment slot
            Group_Create_Message_Activity activity = (Group_Create_Message_Activity)this.host;
            int classId = Group_Create_Message_Activity.CLASS_ID;
            activity.getClass();
            // A fresh OkHttpClient is built on each click rather than shared.
            OkHttpClient client = new OkHttpClient();
            MultipartBody.Builder formBuilder = new MultipartBody.Builder();
            formBuilder.setType(MultipartBody.FORM);
            // The three form fields tell the server whose content to delete, on which message and
            // in which group.
            formBuilder.addFormDataPart("user_id", activity.getUserId());
            formBuilder.addFormDataPart("message_id", activity.messageId);
            formBuilder.addFormDataPart("group_id", activity.groupId);
            MultipartBody body = formBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            // UrlBuilder.setUrl is given the base URL, the endpoint path and the request builder
            // before the POST method and body are attached.
            UrlBuilder.setUrl(new StringBuilder(), activity.baseUrl, "groups/messages/delete_content_message.php", requestBuilder);
            requestBuilder.method("POST", body);
            Request request = requestBuilder.build();
            // enqueue returns at once and MapUtils receives the response later, so the local reset
            // below happens whether or not the server call succeeds.
            client.newCall(request).enqueue(new MapUtils());
            // Resets the attachment count to match the nine slots emptied below.
            activity.imageCount = 0;
            // Resource id 0 removes each slot's current image.
            activity.imageView1.setImageResource(0);
            activity.imageView2.setImageResource(0);
            activity.imageView3.setImageResource(0);
            activity.imageView4.setImageResource(0);
            activity.imageView5.setImageResource(0);
            activity.imageView6.setImageResource(0);
            activity.imageView7.setImageResource(0);
            activity.imageView8.setImageResource(0);
            activity.imageView9.setImageResource(0);
            // Each overlay is hidden and its image dimmed to half opacity, the same pair of steps
            // for slots 1 through 9.
            activity.imageOverlay1.setVisibility(View.INVISIBLE);
            activity.imageView1.setAlpha(0.5F);
            activity.imageOverlay2.setVisibility(View.INVISIBLE);
            activity.imageView2.setAlpha(0.5F);
            activity.imageOverlay3.setVisibility(View.INVISIBLE);
            activity.imageView3.setAlpha(0.5F);
            activity.imageOverlay4.setVisibility(View.INVISIBLE);
            activity.imageView4.setAlpha(0.5F);
            activity.imageOverlay5.setVisibility(View.INVISIBLE);
            activity.imageView5.setAlpha(0.5F);
            activity.imageOverlay6.setVisibility(View.INVISIBLE);
            activity.imageView6.setAlpha(0.5F);
            activity.imageOverlay7.setVisibility(View.INVISIBLE);
            activity.imageView7.setAlpha(0.5F);
            activity.imageOverlay8.setVisibility(View.INVISIBLE);
            activity.imageView8.setAlpha(0.5F);
            activity.imageOverlay9.setVisibility(View.INVISIBLE);
            activity.imageView9.setAlpha(0.5F);
            // GONE, unlike INVISIBLE, frees the layout space of the attachment panels, frames and
            // per-slot layouts.
            activity.attachmentLayout.setVisibility(View.GONE);
            activity.attachmentPreview.setVisibility(View.GONE);
            activity.attachmentPanel.setVisibility(View.GONE);
            activity.imageFrame1.setVisibility(View.GONE);
            activity.imageFrame2.setVisibility(View.GONE);
            activity.imageFrame3.setVisibility(View.GONE);
            activity.imageFrame4.setVisibility(View.GONE);
            activity.imageFrame5.setVisibility(View.GONE);
            activity.imageFrame6.setVisibility(View.GONE);
            activity.imageFrame7.setVisibility(View.GONE);
            activity.imageFrame8.setVisibility(View.GONE);
            activity.imageFrame9.setVisibility(View.GONE);
            activity.imageLayout1.setVisibility(View.GONE);
            activity.imageLayout2.setVisibility(View.GONE);
            activity.imageLayout3.setVisibility(View.GONE);
            activity.imageLayout4.setVisibility(View.GONE);
            activity.imageLayout5.setVisibility(View.GONE);
            activity.imageLayout6.setVisibility(View.GONE);
            activity.imageLayout7.setVisibility(View.GONE);
            activity.imageLayout8.setVisibility(View.GONE);
            activity.imageLayout9.setVisibility(View.GONE);
      }

   }
}
