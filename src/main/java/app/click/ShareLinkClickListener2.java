/*
 * Starts a request for a short share link of a feed post. It stores the post's mediaName and text
 * on the activity as pendingId and currentUrl, and builds a JSON body holding the long link. It
 * posts that body to the URL from the short_links_url resource and hands the reply to
 * FeedShortLinkCallback, together with the ClientHolder whose client sent it. The call is
 * enqueued, so onClick returns before any reply, and the progress bar shown here is not hidden in
 * this method.
 */
package app.click;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.feed.FeedShortLinkCallback;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A single-responsibility click listener for the "share link" action on a feed post.
 * Requests a short dynamic link for the post and hands the response to
 * FeedShortLinkCallback.
 */
public final class ShareLinkClickListener2 implements View.OnClickListener {
    public final Feed_Posts_List_Activity.PostsAdapter holder;
    public final Feed_Posts_List_Activity.PostItem item;

    public ShareLinkClickListener2(Feed_Posts_List_Activity.PostsAdapter holder,
                                   Feed_Posts_List_Activity.PostItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        Feed_Posts_List_Activity activity = holder.activity;
        activity.playClickSound();
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.pendingId = item.mediaName;
        activity.currentUrl = item.text;
        // ClientHolder is an inner class of the activity, so it is created through the activity
        // instance.
        Feed_Posts_List_Activity.ClientHolder helper = activity.new ClientHolder();
        JSONObject json = new JSONObject();
        try {
            // If put fails, the exception is only printed and the request still goes out with an
            // empty JSON object.
            json.put("longDynamicLink",
                    String.valueOf(Feed_Posts_List_Activity.buildShareLink(activity.pendingId)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType m = MediaType.get("application/json; charset=utf-8");
        String jsonString = json.toString();
        RequestBody body = RequestBody.create(m, jsonString);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(
                activity.getString(tat.example.ildar.seer.R.string.short_links_url));
        requestBuilder.method("POST", body);
        Request request = requestBuilder.build();
        OkHttpClient client = helper.client;
        client.newCall(request).enqueue(new FeedShortLinkCallback(helper));
    }
}
