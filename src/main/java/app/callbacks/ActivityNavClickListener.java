/*
 * Handles a click in one of two host screens, chosen by type. With type 0 the host is the cities
 * list, and the click opens the groups list, handing over both server ids and the stored
 * coordinates. With any other type the host is the group comments screen. The click then shows the
 * progress bar, marks loading and posts a JSON request for a short share link. ShortLinkCallback2
 * handles the reply through a new ExitHandler bound to that screen.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import tat.example.ildar.seer.cities.Cities_List_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Groups_List_Activity;
import tat.example.ildar.seer.groups.ShortLinkCallback2;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class ActivityNavClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and must match the host's class, or the cast in that branch
     * throws ClassCastException.
     */
    public final int type;
    public final AppCompatActivity host;

    public ActivityNavClickListener(AppCompatActivity activity, int type) {
        this.type = type;
        this.host = activity;
    }

    @Override
    public final void onClick(View view) {
        Cities_List_Activity activity;
        switch (this.type) {
            case 0:
                activity = (Cities_List_Activity) this.host;
                ArrayList arrayList = Cities_List_Activity.cityItems;
                activity.playClickSound();
                Intent intent = new Intent(activity, Groups_List_Activity.class);
                // Latitude and longitude are sent as strings made by String.valueOf, so a value of
                // 55.79 arrives as "55.79" and the receiving screen must read them as string
                // extras.
                intent.putExtra("server", activity.serverId);
                intent.putExtra("rezervserver", activity.reserveServerId);
                intent.putExtra("lat", String.valueOf(activity.latitude));
                intent.putExtra("lon", String.valueOf(activity.longitude));
                activity.startActivity(intent);
                break;
            default:
                Group_Comments_List_Activity group_comments_list_activity = (Group_Comments_List_Activity) this.host;
                ArrayList arrayList2 = Group_Comments_List_Activity.commentItems;
                group_comments_list_activity.playSound();
                group_comments_list_activity.progressBar.setVisibility(View.VISIBLE);
                // These copies must come before the link is built, because buildShareLink below
                // reads unusedText rather than messageId.
                group_comments_list_activity.unusedText = group_comments_list_activity.messageId;
                group_comments_list_activity.pendingId = group_comments_list_activity.messageBody;
                // The handler is an inner instance of the host; its client sends the request
                // below, and the same handler goes to ShortLinkCallback2 so the reply reaches this
                // screen.
                Group_Comments_List_Activity.ExitHandler exitHandler = group_comments_list_activity.new ExitHandler();
                group_comments_list_activity.loadingMore = true;
                // Ask the link shortening service for a short share link
                JSONObject jSONObject = new JSONObject();
                // If put throws, the error is only printed and the request still goes out with the
                // body {}.
                try {
                    jSONObject.put("longDynamicLink", String.valueOf(Group_Comments_List_Activity.buildShareLink(group_comments_list_activity.unusedText, group_comments_list_activity.groupId)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MediaType parse = MediaType.get("application/json; charset=utf-8");
                String jSONObject2 = jSONObject.toString();
                RequestBody requestBodyCreate = RequestBody.create(parse, jSONObject2);
                Request.Builder httpRequestBuilder = new Request.Builder();
                // The endpoint comes from the short_links_url string resource, so pointing at
                // another service means changing that resource.
                httpRequestBuilder.url(group_comments_list_activity.getString(tat.example.ildar.seer.R.string.short_links_url));
                httpRequestBuilder.method("POST", requestBodyCreate);
                Request requestBuild = httpRequestBuilder.build();
                OkHttpClient apiCall = exitHandler.client;
                // enqueue returns at once and the call runs on OkHttp's threads; nothing here
                // hides the progress bar or clears loadingMore afterwards.
                apiCall.newCall(requestBuild).enqueue(new ShortLinkCallback2(exitHandler));
                break;
        }
    }
}
