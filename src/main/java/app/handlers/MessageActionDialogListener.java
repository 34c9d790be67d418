/*
 * Handles a message action dialog. Choice 0 plays a sound and posts the user's id and
 * deleteMessageId as a multipart form to the report endpoint, using a new ReportHolder's client
 * and a CommentsSubmitCallback tied to that holder. Choice 1 sets pendingExit and passes the given
 * text to unblockUser or blockUser, depending on showError. Other choices do nothing.
 */
package app.handlers;

import android.content.DialogInterface;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class MessageActionDialogListener
        implements android.content.DialogInterface.OnClickListener {
    public final Group_Comments_List_Activity activity;
    /**
     * Only choice 1 uses this text, as the argument to blockUser or unblockUser.
     */
    public final java.lang.String text;

    public MessageActionDialogListener(Group_Comments_List_Activity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ArrayList list = Group_Comments_List_Activity.comments;
        Group_Comments_List_Activity activity = this.activity;
        if (i == 0) {
            activity.playSound();
            Group_Comments_List_Activity.ReportHolder holder = activity.new ReportHolder();
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("user_id", activity.getUserId());
            builder.addFormDataPart("message_id", activity.deleteMessageId);
            MultipartBody request = builder.build();
            Request.Builder httpRequestBuilder1 = new Request.Builder();
            java.lang.String url = activity.serverBaseUrl;
            final java.lang.String BASE_URL = "groups/messages/report_message.php";
            urls.UrlBuilder.setUrl(new StringBuilder(), url, BASE_URL, httpRequestBuilder1);
            httpRequestBuilder1.method("POST", request);
            Request apiRequest = httpRequestBuilder1.build();
            // The request goes through the holder's own client rather than a new OkHttpClient, and
            // the same holder is handed to the callback.
            OkHttpClient callObj = holder.client;
            callObj.newCall(apiRequest).enqueue(new tat.example.ildar.seer.groups.CommentsSubmitCallback(holder));
        } else if (i == 1) {
            activity.pendingExit = true;
            boolean showError = activity.showError;
            java.lang.String userText = this.text;
            // showError picks the direction: true sends the text to unblockUser, false to
            // blockUser.
            if (showError) {
                activity.unblockUser(userText);
            } else {
                activity.blockUser(userText);
            }
        } else {
            activity.getClass();
        }
    }
}
