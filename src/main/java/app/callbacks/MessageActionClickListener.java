/*
 * Click listener with two modes. Mode 0 asks a short-link service for a share link to a city
 * message. It shows the progress bar, stores the message and user ids on the activity, and POSTs
 * JSON holding the long link through a fresh ActionClientHolder's client. CityShortLinkCallback
 * then handles the reply off the click, with the same holder. The default mode opens a group
 * message's media with 3 as the third argument, where ActionClickListener mode 2 passes 2.
 */
package app.callbacks;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import tat.example.ildar.seer.cities.City_Messages_List_Activity;
import tat.example.ildar.seer.cities.CityShortLinkCallback;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

// 0=request a short share link for a city message; other=open group message media.
public final class MessageActionClickListener implements View.OnClickListener {

	public final int mode;
	public final Object owner;
	public final Object data;

	public MessageActionClickListener(Object owner, int mode, Object data) {
		this.mode = mode;
		this.owner = owner;
		this.data = data;
	}

	@Override
	public final void onClick(View view) {
		switch (mode) {

			case 0: {

				City_Messages_List_Activity.CityMessagesAdapter adapter = (City_Messages_List_Activity.CityMessagesAdapter) owner;
				City_Messages_List_Activity.MessageItem message = (City_Messages_List_Activity.MessageItem) data;
				adapter.outer.playClickSound();
				City_Messages_List_Activity activity = adapter.outer;
				// The bar is only shown here. Nothing in this listener hides it again.
				activity.progressBar.setVisibility(View.VISIBLE);
				// Both ids are stored on the activity before the request is built. The long link
				// below is made from pendingMessage.
				activity.pendingMessage = message.messageId;
				activity.pendingUser = message.user_id;
				City_Messages_List_Activity.ActionClientHolder holder = activity.new ActionClientHolder();
				JSONObject object = new JSONObject();
				try {
					// String.valueOf turns a null link into the text "null" rather than throwing.
					object.put("longDynamicLink", String.valueOf(City_Messages_List_Activity.createShareLink(activity.pendingMessage)));
				} catch (JSONException e) {
					// If put fails, the object stays empty and the body sent is "{}".
					e.printStackTrace();
				}
				MediaType mediaType = MediaType.get("application/json; charset=utf-8");
				// The RequestBody.create(MediaType, String) argument order is the OkHttp 3 form.
				RequestBody body = RequestBody.create(mediaType, object.toString());
				Request.Builder requestBuilder = new Request.Builder();
				requestBuilder.url(activity.getString(tat.example.ildar.seer.R.string.short_links_url));
				requestBuilder.method("POST", body);
				Request request = requestBuilder.build();
				OkHttpClient client = holder.client;
				client.newCall(request).enqueue(new CityShortLinkCallback(holder));
				break;
			}

			default: {

				Group_Messages_List_Activity.MessageAdapter adapter = (Group_Messages_List_Activity.MessageAdapter) owner;
				Group_Messages_List_Activity.Message2 message = (Group_Messages_List_Activity.Message2) data;
				Group_Messages_List_Activity.openContent(adapter.outer, message.messageId, 3, message.imageCount, message.mediaIds, message.mediaServer, message.attachmentFlags);
				break;
			}
		}
	}
}
