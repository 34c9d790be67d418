/*
 * Handles a share tap on a row. In mode 0 it opens feed post content, with a third argument chosen
 * from the post's count. In any other mode it prepares the group messages screen for sharing and
 * posts a JSON request for a short link. That request carries a long link built from the message
 * and group ids just stored on the activity and goes to the URL in the short_links_url string
 * resource. Its reply is passed to a ShortLinkUiCallback holding a new UnblockRequest.
 */
package app.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONException;
import org.json.JSONObject;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.groups.ShortLinkUiCallback;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class ShareLinkClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter holder;
    public final Object data;

    public ShareLinkClickListener(RecyclerView.Adapter holder, Object data, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Feed_Posts_List_Activity.PostsAdapter postsAdapter = (Feed_Posts_List_Activity.PostsAdapter) this.holder;
                Feed_Posts_List_Activity.PostItem postItem = (Feed_Posts_List_Activity.PostItem) this.data;
                postsAdapter.getClass();
                int mediaCount = postItem.mediaCount;
                // Count 3 passes 2; counts 4, 5, 7 and 8 pass 3; any other count, such as 0 or 6,
                // passes 4.
                if (mediaCount == 3) {
                    Feed_Posts_List_Activity.openGroupContent(postsAdapter.activity, postItem.mediaName, 2, mediaCount, postItem.videoStatus, postItem.mediaServer, postItem.mediaFlags);
                    return;
                }
                if (mediaCount != 4 && mediaCount != 5 && mediaCount != 7 && mediaCount != 8) {
                    Feed_Posts_List_Activity.openGroupContent(postsAdapter.activity, postItem.mediaName, 4, mediaCount, postItem.videoStatus, postItem.mediaServer, postItem.mediaFlags);
                    return;
                } else {
                    Feed_Posts_List_Activity.openGroupContent(postsAdapter.activity, postItem.mediaName, 3, mediaCount, postItem.videoStatus, postItem.mediaServer, postItem.mediaFlags);
                    return;
                }
            default:
                Group_Messages_List_Activity.MessageAdapter messageAdapter = (Group_Messages_List_Activity.MessageAdapter) this.holder;
                Group_Messages_List_Activity.Message2 message2 = (Group_Messages_List_Activity.Message2) this.data;
                messageAdapter.getClass();
                Group_Messages_List_Activity group_Messages_List_Activity = messageAdapter.activity;
                group_Messages_List_Activity.playClickSound();
                // The spinner is still showing when this method returns.
                group_Messages_List_Activity.progressBar.setVisibility(View.VISIBLE);
                // These activity fields are set first because the link below is built from them,
                // not from message2, and linkGroupId copies the screen's current groupId.
                group_Messages_List_Activity.messageId = message2.messageId;
                group_Messages_List_Activity.linkGroupId = group_Messages_List_Activity.groupId;
                group_Messages_List_Activity.linkText = message2.text;
                // UnblockRequest is an inner class, so it is created on this activity instance,
                // and its client sends the call.
                Group_Messages_List_Activity.UnblockRequest unblockRequest = group_Messages_List_Activity.new UnblockRequest();
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("longDynamicLink", String.valueOf(Group_Messages_List_Activity.buildMessageShareLink(group_Messages_List_Activity.messageId, group_Messages_List_Activity.linkGroupId)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody requestBody = RequestBody.create(MediaType.get("application/json; charset=utf-8"), jSONObject.toString());
                Request.Builder httpRequestBuilder = new Request.Builder();
                httpRequestBuilder.url(group_Messages_List_Activity.getString(tat.example.ildar.seer.R.string.short_links_url));
                httpRequestBuilder.method("POST", requestBody);
                Request request = httpRequestBuilder.build();
                // enqueue returns immediately and runs the call on OkHttp's background threads, so
                // onClick ends before any reply.
                unblockRequest.client.newCall(request).enqueue(new ShortLinkUiCallback(unblockRequest));
                return;
        }
    }
}
