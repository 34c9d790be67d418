/*
 * Shares a city message and tells the server it was reposted. It picks the share link and fires a
 * form POST with the user id, the pending message id and vipStatus. Without waiting for that
 * reply, it opens the system share chooser with the message's user and the link. Because it hides
 * a view and starts an activity, it has to run on the main thread.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class RepostRunnable implements Runnable {
    public final City_Messages_List_Activity activity;
    public final String text;

    public RepostRunnable(City_Messages_List_Activity activity, String str) {
        this.activity = activity;
        this.text = str;
    }

    @Override
    public final void run() {
        String buildShareUri;
        City_Messages_List_Activity activity = this.activity;
        String str = this.text;
        ArrayList arrayList = City_Messages_List_Activity.messages;
        activity.getClass();
        // An empty text means no link was supplied, so one is built from pendingMessage; any other
        // text is used as the link unchanged.
        if (str.equals("")) {
            buildShareUri = String.valueOf(City_Messages_List_Activity.createShareLink(activity.pendingMessage));
        } else {
            buildShareUri = str;
        }
        OkHttpClient apiCall = new OkHttpClient();
        MultipartBody.Builder formBuilder = new MultipartBody.Builder();
        formBuilder.setType(MultipartBody.FORM);
        formBuilder.addFormDataPart("user_id", activity.getUserId());
        formBuilder.addFormDataPart("message_id", activity.pendingMessage);
        formBuilder.addFormDataPart("vip_status", activity.vipStatus);
        MultipartBody build = formBuilder.build();
        Request.Builder httpRequestBuilder = new Request.Builder();
        urls.UrlBuilder.appendPath(new StringBuilder(), activity.server_link, "cities/messages/repost_message.php", httpRequestBuilder);
        httpRequestBuilder.method("POST", build);
        Request request = httpRequestBuilder.build();
        // The repost call is enqueued and not awaited, so the share chooser opens whatever the
        // server answers.
        apiCall.newCall(request).enqueue(new NoOpResponseCallback());
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        // The shared text is pendingUser, a space and a line break, then the link, so user U and
        // link L give "U \nL".
        intent.putExtra("android.intent.extra.TEXT", app.work.StringFormatter.concat(new StringBuilder(), activity.pendingUser, " \n", buildShareUri));
        intent.setType("text/html");
        intent.addFlags(1);
        activity.progressBar.setVisibility(View.INVISIBLE);
        activity.startActivity(Intent.createChooser(intent, ""));
    }
}
