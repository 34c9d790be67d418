/*
 * Handles a page of group messages fetched through the activity's MessagesLoader. Each element of
 * the JSON array becomes one AddMessageItemTask posted to the UI thread, and paging counters on
 * the activity are updated from the batch size. An empty page only clears the activity's loading
 * flag. After parsing, whether it succeeded or hit an IO or JSON error, DialogShowRunnable(2,
 * this) is posted; onFailure only prints the error.
 */
package tat.example.ildar.seer.groups;

import app.handlers.AddMessageItemTask;
import app.listeners.DialogShowRunnable;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class GroupMessagesCallback implements Callback {

	public final Group_Messages_List_Activity.MessagesLoader owner;

	public GroupMessagesCallback(Group_Messages_List_Activity.MessagesLoader owner) {
		this.owner = owner;
	}

	@Override
	public final void onResponse(Call call, Response response) {

		try {
			if (!response.isSuccessful()) {
				throw new IOException("Unexpected code " + response);
			}
			ResponseBody responseBody = response.body();
			String responseText = responseBody != null ? responseBody.string() : "";

			JSONArray jsonArray = new JSONArray(new JSONTokener(responseText));

			// loading is cleared here only for an empty page; a non-empty page leaves it as it is.
			if (jsonArray.length() == 0) {
				this.owner.activity.loading = false;
			} else {
				Group_Messages_List_Activity loader = owner.activity;
				// Worked example: with scrollCounter at 15 and a batch of 20 it becomes 35, which
				// exceeds 30, so pageSize becomes 15; with a batch of 10 it would be 25 and
				// pageSize keeps its old value.
				loader.pendingScrollPosition = jsonArray.length();
				loader.scrollCounter += jsonArray.length();
				if (loader.scrollCounter > 30) {
					loader.pageSize = loader.scrollCounter - 20;
				}

				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);

					// Each element overwrites totalCount, so it ends with the last element's rm.
					loader.totalCount = jsonObject.getInt("rm");
					int totalItems = jsonArray.length();
					String messageText = jsonObject.getString("ms");
					int messageType = jsonObject.getInt("mt");
					long userId = jsonObject.getLong("uid");
					String userName = jsonObject.getString("nm");
					long serverNowSeconds = jsonObject.getLong("ns");
					long sentSeconds = jsonObject.getLong("dt");
					String mesId = jsonObject.getString("mid");
					int likeCount = jsonObject.getInt("lc");
					int commentCount = jsonObject.getInt("cc");
					int repostCount = jsonObject.getInt("rc");
					int isLiked = jsonObject.getInt("is");

					int imagesCount = jsonObject.getInt("ic");
					String avatarUrl = jsonObject.getString("as");
					String deviceId = jsonObject.getString("srv");
					String accountId = jsonObject.getString("uo");
					String verification = jsonObject.getString("bs");

					int fileBytes = jsonObject.getInt("fz");
					String visibility = jsonObject.getString("vs");

					// Each task carries its index i and the batch size. A JSON error on a later
					// element stops the loop after the earlier tasks have already been posted.
					try {
							AddMessageItemTask addMessageTask = new AddMessageItemTask(messageType, likeCount, commentCount, repostCount, isLiked, imagesCount, fileBytes, i, totalItems, serverNowSeconds, sentSeconds, userId, userName, messageText, mesId, avatarUrl, deviceId, accountId, verification, visibility, loader);
						loader.runOnUiThread(addMessageTask);
					} catch (IndexOutOfBoundsException e) {
						e.printStackTrace();
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e2) {
			e2.printStackTrace();
		}

		this.owner.activity.runOnUiThread(new DialogShowRunnable(2, this));
	}

	@Override
	public final void onFailure(Call call, IOException e) {
		e.printStackTrace();
	}
}
