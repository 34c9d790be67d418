/*
 * Handles a two-item options dialog about a message. Index 0 reports the activity's
 * selectedMessageId by posting a multipart form with the user id and message id to the message
 * report endpoint. Index 1 blocks or unblocks the userId given at construction, based on the
 * isBlocked flag captured then. Other indexes do nothing.
 */
package app.handlers;

import android.content.DialogInterface;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.ClearChatBCallback;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import urls.UrlBuilder;

public final class MessageOptionsClickListener implements DialogInterface.OnClickListener {
    public final Group_Messages_List_Activity activity;
    public final boolean isBlocked;
    public final String userId;

    public MessageOptionsClickListener(Group_Messages_List_Activity activity, boolean isBlocked, String userId) {
        this.activity = activity;
        this.isBlocked = isBlocked;
        this.userId = userId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ArrayList<Group_Messages_List_Activity.Message2> messages = Group_Messages_List_Activity.messages;
        if (which == 0) {
            // report the selected message
            this.activity.playClickSound();
            // A ReportRequest supplies the OkHttpClient and is handed to ClearChatBCallback, which
            // receives the reply asynchronously after enqueue.
            Group_Messages_List_Activity.ReportRequest resetHolder = this.activity.new ReportRequest();
            MultipartBody.Builder formBuilder = new MultipartBody.Builder();
            formBuilder.setType(MultipartBody.FORM);
            formBuilder.addFormDataPart("user_id", this.activity.getUserId());
            formBuilder.addFormDataPart("message_id", this.activity.selectedMessageId);
            MultipartBody form = formBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            UrlBuilder.setUrl(new StringBuilder(), this.activity.baseUrl, "groups/messages/report_message.php", requestBuilder);
            requestBuilder.method("POST", form);
            Request request = requestBuilder.build();
            OkHttpClient client = resetHolder.client;
            client.newCall(request).enqueue(new ClearChatBCallback(resetHolder));
        } else if (which == 1) {
            // No click sound plays on this path; isBlocked true unblocks the user and false
            // blocks.
            if (this.isBlocked) {
                this.activity.unblockUser(this.userId);
            } else {
                this.activity.blockUser(this.userId);
            }
        } else {
            this.activity.getClass();
        }
    }
}
