package app.callbacks;

import android.content.DialogInterface;

import java.util.ArrayList;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;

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
            if (this.cityLink.contains(activity.server_link)) {
                City_Messages_List_Activity.DeleteMessageTask.deleteMessage(activity.new DeleteMessageTask());
                return;
            }
            // The message lives on another server: delete it there as well
            activity.server_city = this.cityLink;
            p6.v_2 apiCall = new p6.v_2();
            p6.u_2.a_2 formBuilder = new p6.u_2.a_2();
            formBuilder.d(p6.u_2.g);
            formBuilder.a("user_id", activity.getUserId());
            formBuilder.a("message_id", activity.messageId);
            formBuilder.a("vip_status", String.valueOf(activity.vipStatus));
            p6.u_2 build = formBuilder.c();
            p6.x_2.a_2 httpRequestBuilder = new p6.x_2.a_2();
            urls.UrlBuilder.appendPath(new StringBuilder(), activity.server_city, "cities/messages/delete_message.php", httpRequestBuilder);
            httpRequestBuilder.c("POST", build);
            p6.x_2 request = httpRequestBuilder.a();
            new t6.e_2(apiCall, request, false).e(new app.handlers.PrintingCallback());
            City_Messages_List_Activity.DeleteMessageTask.deleteMessage(activity.new DeleteMessageTask());
            return;
        }
        activity.getClass();
    }
}
