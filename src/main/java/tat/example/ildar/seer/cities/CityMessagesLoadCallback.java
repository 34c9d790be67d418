/*
 * Turns a page of city messages fetched with OkHttp into UI work for City_Messages_List_Activity.
 * Each JSON object in the returned array updates the activity's pageIndex and my_user_name and is
 * posted to the UI thread as one MessageAddRunnable. An empty array, an HTTP error or a parse
 * error posts VisibilityRunnable(activity, 1) instead. Both callback methods then post
 * DeferredUiAction(0, this), queued behind the rows or the visibility change.
 */
package tat.example.ildar.seer.cities;

import app.listeners.VisibilityRunnable;

import app.callbacks.MessageAddRunnable;
import app.callbacks.DeferredUiAction;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Callback;

public final class CityMessagesLoadCallback implements Callback {
    public final City_Messages_List_Activity.MessageLoader owner;

    public CityMessagesLoadCallback(City_Messages_List_Activity.MessageLoader owner) {
        this.owner = owner;
    }
    @Override public final void onResponse(Call call, Response response) {
        String message;
        try {
            if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);
            ResponseBody responseBody = response.body();
            String data = (responseBody != null) ? responseBody.string() : "";
            JSONArray details = new JSONArray(new JSONTokener(data));
            // An empty page takes the same visibility path as a failed request, and no rows are
            // added.
            if (details.length() == 0) {
                owner.activity.runOnUiThread(new VisibilityRunnable(owner.activity, 1));
            } else
                for (int n = 0; n < details.length(); n++) {
                    JSONObject detail = details.getJSONObject(n);
                    // Written on every row, so after the loop pageIndex and my_user_name hold the
                    // last object's values; for a 3-item page, pageIndex keeps the rm of index 2.
                    owner.activity.pageIndex = detail.getInt("rm");
                    owner.activity.my_user_name = detail.getString("mynm");
                    // The same for every row: the page's item count, passed to each runnable with
                    // its position n. For example, rows 0 to 4 of a 5-item page each get pageSize
                    // 5.
                    int pageSize = details.length();
                    message = detail.getString("ms");

                    long userId = detail.getLong("uid");
                    String userName = detail.getString("nm");
                    long serverNowSeconds = detail.getLong("ns");
                    long sentSeconds = detail.getLong("dt");
                    String messageId = detail.getString("mid");

                    int likes = detail.getInt("lc");
                    int comments = detail.getInt("cc");
                    int reposts = detail.getInt("rc");

                    int like = detail.getInt("is");
                    String server = detail.getString("srv");
                    String userOrigin = detail.getString("uo");
                    // Only an IndexOutOfBoundsException raised while building or posting this
                    // row's runnable is caught here, so the loop goes on to the next row.
                    try {
                        owner.activity.runOnUiThread(new MessageAddRunnable(likes, comments, reposts, like, n, pageSize, serverNowSeconds, sentSeconds, userId, userName, message, messageId, server, userOrigin, owner.activity));
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
        } catch (IOException e) {
            e.printStackTrace();
            owner.activity.runOnUiThread(new VisibilityRunnable(owner.activity, 1));
        } catch (JSONException e) {
            e.printStackTrace();
            // A field missing from any object stops the loop here; rows posted before it stay
            // queued, and the visibility runnable follows them.
            owner.activity.runOnUiThread(new VisibilityRunnable(owner.activity, 1));
        }
        // Reached after the success, empty, IO and JSON paths alike, so the deferred action is
        // queued behind every runnable posted above.
        owner.activity.runOnUiThread(new DeferredUiAction(0, this));
    }
    /**
     * This logs and posts VisibilityRunnable and then DeferredUiAction, as an IO failure in
     * onResponse() does.
     */
    @Override public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
        owner.activity.runOnUiThread(new VisibilityRunnable(owner.activity, 1));
        owner.activity.runOnUiThread(new DeferredUiAction(0, this));
    }
}
