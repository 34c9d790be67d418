package app.handlers;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.groups.ShortLinkCallback;

public final class ShareLinkClickListener implements View.OnClickListener {

    public final Group_Messages_List_Activity.GroupInfoAdapter adapter;

    public final Group_Messages_List_Activity.GroupInfo item;

    public ShareLinkClickListener(Group_Messages_List_Activity.GroupInfoAdapter adapter, Group_Messages_List_Activity.GroupInfo item) {
        super();
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Group_Messages_List_Activity activity = adapter.activity;
        activity.hideKeyboard();
        activity.progressBar.setVisibility(View.VISIBLE);
        // linkGroupId is set here, before the long link is built from it.
        activity.linkGroupId = activity.groupId;
        // The share text is the resource prefix, a space, then the group name.
        activity.shareText = activity.getResources().getString(2131886686) + " " + item.title;
        Group_Messages_List_Activity.BlockRequest shortener = activity.new BlockRequest();
        // request body for the Firebase short link service
        JSONObject body = new JSONObject();
        try {
            body.put("longDynamicLink", String.valueOf(Group_Messages_List_Activity.buildGroupShareLink(activity.linkGroupId)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        p6.t_2 mediaType = p6.t_2.a_2.b("application/json; charset=utf-8");
        String json = body.toString();
        p6.z_2 requestBody = p6.A_2.a_2.a(json, mediaType);
        p6.x_2.a_2 builder = new p6.x_2.a_2();
        builder.d(activity.getString(tat.example.ildar.seer.R.string.short_links_url));
        builder.c("POST", requestBody);
        p6.x_2 request = builder.a();
        p6.v_2 client = shortener.client;
        // The reply goes to a ShortLinkCallback built around this shortener, whose client also
        // sends the request.
        I4.s_2.a(client, client, request, false).e(new ShortLinkCallback(shortener));
    }
}
