/*
 * Handles a choice in a dialog that can delete a message or ban or unban a user in a group. Choice
 * 0 plays a sound, sets pendingExit and runs the activity's deleters. Choice 1 posts targetUserId
 * and groupId as a multipart form to the ban or unban endpoint under serverBaseUrl, with banMode
 * picking which. Any other index does nothing.
 */
package app.handlers;

import android.content.DialogInterface;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class BanUserDialogListener implements android.content.DialogInterface.OnClickListener {
    public final Group_Comments_List_Activity activity;
    /**
     * Despite its name, this value is only used as text in choice 0: it is tested against
     * serverBaseUrl and may be stored as mediaBaseUrl.
     */
    public final java.lang.String userId;
    /**
     * 0 selects the ban request; any other value, such as 1, selects the unban request.
     */
    public final int banMode;

    public BanUserDialogListener(int banMode, java.lang.String userId, tat.example.ildar.seer.groups.Group_Comments_List_Activity activity) {
        this.activity = activity;
        this.userId = userId;
        this.banMode = banMode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ArrayList list = Group_Comments_List_Activity.comments;
        Group_Comments_List_Activity activity = this.activity;
        if (i == 0) {
            activity.playSound();
            activity.pendingExit = true;
            java.lang.String serverUrl = activity.serverBaseUrl;
            java.lang.String text = this.userId;
            // A value containing serverBaseUrl needs only MessageDeleter. Any other value is first
            // stored in mediaBaseUrl, and then MessageStatusDeleter runs before MessageDeleter.
            if (text.contains(serverUrl)) {
                Group_Comments_List_Activity.MessageDeleter.deleteMessage(activity.new MessageDeleter());
            } else {
                activity.mediaBaseUrl = text;
                Group_Comments_List_Activity.MessageStatusDeleter.deleteMessageStatus(activity.new MessageStatusDeleter());
                Group_Comments_List_Activity.MessageDeleter.deleteMessage(activity.new MessageDeleter());
            }
        } else {
            activity.getClass();
            if (i == 1) {
                int mode = this.banMode;
                if (mode == 0) {
                    // A new OkHttpClient is built for this one request, and the form carries
                    // exactly two fields: user_id and group_id.
                    OkHttpClient callObj = new OkHttpClient();
                    MultipartBody.Builder body = new MultipartBody.Builder();
                    body.setType(MultipartBody.FORM);
                    body.addFormDataPart("user_id", activity.targetUserId);
                    body.addFormDataPart("group_id", activity.groupId);
                    MultipartBody formBody = body.build();
                    Request.Builder httpRequestBuilder1 = new Request.Builder();
                    final java.lang.String BASE_URL = "groups/control/ban_user.php";
                    // UrlBuilder.setUrl receives serverBaseUrl, the relative endpoint path and the
                    // request builder, so the request is addressed under the activity's server.
                    urls.UrlBuilder.setUrl(new StringBuilder(), activity.serverBaseUrl, BASE_URL, httpRequestBuilder1);
                    httpRequestBuilder1.method("POST", formBody);
                    Request request = httpRequestBuilder1.build();
                    // The toast and userBlockStatus update right after enqueueing, without waiting for
                    // the server reply.
                    callObj.newCall(request).enqueue(new PrintingCallback());
                    activity.showToast(activity.getResources().getString(2131886740));
                    // userBlockStatus becomes 1 after a ban and 0 after an unban.
                    activity.userBlockStatus = 1;
                } else {
                    OkHttpClient callObj = new OkHttpClient();
                    MultipartBody.Builder body = new MultipartBody.Builder();
                    body.setType(MultipartBody.FORM);
                    body.addFormDataPart("user_id", activity.targetUserId);
                    body.addFormDataPart("group_id", activity.groupId);
                    MultipartBody formBody = body.build();
                    Request.Builder httpRequestBuilder1 = new Request.Builder();
                    // The unban request is the same form as the ban request above; only the
                    // endpoint path and the callback differ.
                    final java.lang.String url = "groups/control/unban_user.php";
                    java.lang.String baseUrl = activity.serverBaseUrl;
                    urls.UrlBuilder.setUrl(new StringBuilder(), baseUrl,
                            url, httpRequestBuilder1);
                    httpRequestBuilder1.method("POST", formBody);
                    Request request = httpRequestBuilder1.build();
                    // As in the ban branch, the call is only enqueued: the toast and the status
                    // change to 0 below happen before any reply arrives.
                    callObj.newCall(request).enqueue(new BillingProtoHelper());
                    activity.showToast(activity.getResources().getString(2131886769));
                    activity.userBlockStatus = 0;
                }
            }
        }
    }
}
