/*
 * Runnable that records a repost with the server and then opens the system share chooser. It posts
 * the user, message and group ids as a multipart form to the repost endpoint and does not use the
 * reply. It then builds a SEND intent whose text is the activity's linkText, a space, a newline
 * and the link, hides the progress bar and starts the chooser.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import urls.UrlBuilder;

public final class RepostMessageTask implements Runnable {
    public final Group_Messages_List_Activity activity;
    public final String text;

    public RepostMessageTask(Group_Messages_List_Activity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        String str = "";
        String url = this.text;
        // Empty text means no link was supplied, so one is built from the activity's messageId and
        // groupName.
        if (url.equals(str)) {
            url = String.valueOf(Group_Messages_List_Activity.buildMessageShareLink(this.activity.messageId, this.activity.groupName));
        }
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder builderFormBuilder = new MultipartBody.Builder();
        builderFormBuilder.setType(MultipartBody.FORM);
        builderFormBuilder.addFormDataPart("user_id", this.activity.getUserId());
        builderFormBuilder.addFormDataPart("message_id", this.activity.messageId);
        builderFormBuilder.addFormDataPart("group_id", this.activity.groupId);
        MultipartBody body = builderFormBuilder.build();
        Request.Builder requestBuilder = new Request.Builder();
        UrlBuilder.setUrl(new StringBuilder(), this.activity.baseUrl, "groups/messages/repost_message.php", requestBuilder);
        requestBuilder.method("POST", body);
        Request request = requestBuilder.build();
        // enqueue returns at once and the call runs in the background, so the share chooser opens
        // without waiting for the server.
        client.newCall(request).enqueue(new SilentCallbackThree());
        Intent shareIntent = new Intent();
        shareIntent.setAction("android.intent.action.SEND");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.activity.linkText);
        stringBuilder.append(" \n");
        // For example, linkText "Look" and link L give the shared text "Look \nL".
        stringBuilder.append(url);
        shareIntent.putExtra("android.intent.extra.TEXT", stringBuilder.toString());
        shareIntent.setType("text/html");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        this.activity.progressBar.setVisibility(View.INVISIBLE);
        this.activity.startActivity(Intent.createChooser(shareIntent, str));
    }
}
