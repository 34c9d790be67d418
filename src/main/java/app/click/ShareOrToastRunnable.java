/*
 * Runs a piece of UI work on one of two screens, chosen by mode, with message as its text. In mode
 * 0 it records a repost on the server for the feed activity's pendingId and then opens a share
 * chooser. In any other mode it shows message as a toast on the group followers screen. Both
 * branches touch views and start UI, so the runnable belongs on the main thread.
 */
package app.click;

import android.content.Intent;
import android.view.WindowManager;
import android.widget.Toast;
import android.view.View;

import java.util.ArrayList;

import device.DeviceIds;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.groups.Group_Followers_List_Activity;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class ShareOrToastRunnable implements Runnable {
    public final int mode;
    public final androidx.appcompat.app.AppCompatActivity target;
    public final String message;

    public ShareOrToastRunnable(androidx.appcompat.app.AppCompatActivity target, String message, int mode) {
        this.mode = mode;
        this.target = target;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Feed_Posts_List_Activity feed_Posts_List_Activity = (Feed_Posts_List_Activity) this.target;
                String shareText = this.message;
                ArrayList<Feed_Posts_List_Activity.PostItem> posts = Feed_Posts_List_Activity.posts;
                feed_Posts_List_Activity.getClass();
                // An empty message is replaced by the share link built from pendingId.
                if (shareText.equals("")) {
                    shareText = String.valueOf(Feed_Posts_List_Activity.buildShareLink(feed_Posts_List_Activity.pendingId));
                }
                // The repost form with user_id and message_id is sent with a fresh client.
                // LoggingRequestCallback only prints failures, and the share sheet opens without
                // waiting for the reply.
                OkHttpClient client = new OkHttpClient();
                MultipartBody.Builder formBuilder = new MultipartBody.Builder();
                formBuilder.setType(MultipartBody.FORM);
                formBuilder.addFormDataPart("user_id", DeviceIds.getUserId(feed_Posts_List_Activity.getContentResolver()));
                formBuilder.addFormDataPart("message_id", feed_Posts_List_Activity.pendingId);
                MultipartBody formBody = formBuilder.build();
                Request.Builder httpRequestBuilder = new Request.Builder();
                httpRequestBuilder.url(feed_Posts_List_Activity.baseUrl + "groups/messages/repost_message.php");
                httpRequestBuilder.method("POST", formBody);
                client.newCall(httpRequestBuilder.build()).enqueue(new LoggingRequestCallback());
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                // The shared text is the activity's currentUrl, a space, a newline, then
                // shareText.
                intent.putExtra("android.intent.extra.TEXT", feed_Posts_List_Activity.currentUrl + " \n" + shareText);
                intent.setType("text/html");
                // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, and the chooser gets an empty
                // title.
                intent.addFlags(1);
                feed_Posts_List_Activity.progressBar.setVisibility(View.INVISIBLE);
                feed_Posts_List_Activity.startActivity(Intent.createChooser(intent, ""));
                return;
            default:
                Group_Followers_List_Activity group_Followers_List_Activity = (Group_Followers_List_Activity) this.target;
                String toastText = this.message;
                ArrayList followers = Group_Followers_List_Activity.EMPTY_FOLLOWERS;
                group_Followers_List_Activity.getClass();
                try {
                    // A finishing activity gets no toast. Otherwise the previous toast is
                    // cancelled so only the latest message stays, shown long and centred.
                    if (!group_Followers_List_Activity.isFinishing()) {
                        Toast toast = group_Followers_List_Activity.toast;
                        if (toast != null) {
                            toast.cancel();
                        }
                        group_Followers_List_Activity.toast = Toast.makeText(group_Followers_List_Activity, toastText, 1);
                        group_Followers_List_Activity.toast.setGravity(17, 0, 0);
                        group_Followers_List_Activity.toast.show();
                        return;
                    }
                    return;
                } catch (WindowManager.BadTokenException ignored) {
                    return;
                }
        }
    }
}
