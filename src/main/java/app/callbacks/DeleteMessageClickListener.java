/*
 * Acts only when the clicked index is 0 in a delete dialog of the city messages screen. When the
 * message's city link contains the activity's own server link, only the activity's
 * DeleteMessageTask runs. Otherwise the link is stored as server_city and a form POST asks that
 * server to delete the message. The same DeleteMessageTask then runs without waiting for that
 * reply.
 */
package app.callbacks;

import android.content.DialogInterface;

import java.util.ArrayList;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class DeleteMessageClickListener implements DialogInterface.OnClickListener {
    public final City_Messages_List_Activity activity;
    public final String cityLink;

    public DeleteMessageClickListener(City_Messages_List_Activity activity, String str) {
        this.activity = activity;
        this.cityLink = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        City_Messages_List_Activity activity = this.activity;
        ArrayList arrayList = City_Messages_List_Activity.messages;
        if (i == 0) {
            activity.playClickSound();
            // contains is a substring test, so a link that merely includes server_link, such as
            // the same host followed by a longer path, counts as this server.
            if (this.cityLink.contains(activity.server_link)) {
                City_Messages_List_Activity.DeleteMessageTask.deleteMessage(activity.new DeleteMessageTask());
                return;
            }
            // The message lives on another server: delete it there as well
            activity.server_city = this.cityLink;
            OkHttpClient apiCall = new OkHttpClient();
            MultipartBody.Builder formBuilder = new MultipartBody.Builder();
            formBuilder.setType(MultipartBody.FORM);
            formBuilder.addFormDataPart("user_id", activity.getUserId());
            formBuilder.addFormDataPart("message_id", activity.messageId);
            // vipStatus goes through String.valueOf because form parts take strings.
            formBuilder.addFormDataPart("vip_status", String.valueOf(activity.vipStatus));
            MultipartBody build = formBuilder.build();
            Request.Builder httpRequestBuilder = new Request.Builder();
            urls.UrlBuilder.appendPath(new StringBuilder(), activity.server_city, "cities/messages/delete_message.php", httpRequestBuilder);
            httpRequestBuilder.method("POST", build);
            Request request = httpRequestBuilder.build();
            // The request is enqueued and not awaited, so the next line runs whether or not the
            // remote delete succeeds.
            apiCall.newCall(request).enqueue(new app.handlers.PrintingCallback());
            City_Messages_List_Activity.DeleteMessageTask.deleteMessage(activity.new DeleteMessageTask());
            return;
        }
        activity.getClass();
    }
}
