package app.callbacks;

import android.content.Intent;

import java.util.ArrayList;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;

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
        if (str.equals("")) {
            buildShareUri = String.valueOf(City_Messages_List_Activity.createShareLink(activity.pendingMessage));
        } else {
            buildShareUri = str;
        }
        p6.v_2 apiCall = new p6.v_2();
        p6.u_2.a_2 formBuilder = new p6.u_2.a_2();
        formBuilder.d(p6.u_2.g);
        formBuilder.a("user_id", activity.getUserId());
        formBuilder.a("message_id", activity.pendingMessage);
        formBuilder.a("vip_status", activity.vipStatus);
        p6.u_2 build = formBuilder.c();
        p6.x_2.a_2 httpRequestBuilder = new p6.x_2.a_2();
        urls.UrlBuilder.appendPath(new StringBuilder(), activity.server_link, "cities/messages/repost_message.php", httpRequestBuilder);
        httpRequestBuilder.c("POST", build);
        p6.x_2 request = httpRequestBuilder.a();
        new t6.e_2(apiCall, request, false).e(new NoOpResponseCallback());
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", app.work.StringFormatter.concat(new StringBuilder(), activity.pendingUser, " \n", buildShareUri));
        intent.setType("text/html");
        intent.addFlags(1);
        activity.progressBar.setVisibility(4);
        activity.startActivity(Intent.createChooser(intent, ""));
    }
}
