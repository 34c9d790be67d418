/*
 * Click handler on a group info row. It shows the progress bar, stores the group id and a share
 * text on the activity, and posts a JSON body carrying the group's link to the short_links_url
 * resource through a BlockRequest's OkHttpClient. The call is enqueued, so onClick returns at once
 * and ShortLinkCallback receives the outcome on OkHttp's thread.
 */
package app.handlers;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.groups.ShortLinkCallback;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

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
        activity.linkGroupId = activity.groupId;
        activity.shareText = activity.getResources().getString(2131886686) + " " + item.title;
        // BlockRequest is an inner class, so it is created through this activity instance, and its
        // client makes the call.
        Group_Messages_List_Activity.BlockRequest shortener = activity.new BlockRequest();
        // request body for the Firebase short link service
        JSONObject body = new JSONObject();
        try {
            body.put("longDynamicLink", String.valueOf(Group_Messages_List_Activity.buildGroupShareLink(activity.linkGroupId)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType mediaType = MediaType.get("application/json; charset=utf-8");
        String json = body.toString();
        RequestBody requestBody = RequestBody.create(mediaType, json);
        Request.Builder builder = new Request.Builder();
        builder.url(activity.getString(tat.example.ildar.seer.R.string.short_links_url));
        builder.method("POST", requestBody);
        Request request = builder.build();
        OkHttpClient client = shortener.client;
        client.newCall(request).enqueue(new ShortLinkCallback(shortener));
    }
}
