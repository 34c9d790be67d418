/*
 * Handles the HTTP reply for one page of comments on Group_Comments_List_Activity. Each row of the
 * body's JSON array becomes an AddCommentItemTask posted to the UI thread. An empty array, a
 * non-success status or a parse error instead posts AddLikedCityMessageOrShowListRunnable with
 * argument 2. The callback reaches the screen only through the loader's activity field, and writes
 * totalComments and pageQuery on it from the network thread. Both onResponse and onFailure end by
 * posting LoadFinishedRunnable(3, this), so each request finishes with that post whatever its
 * outcome.
 */
package tat.example.ildar.seer.groups;

import android.app.Activity;

import app.handlers.AddLikedCityMessageOrShowListRunnable;

import app.handlers.AddCommentItemTask;
import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Callback;
import tasks.LoadFinishedRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class CommentsPageCallback implements Callback {
    /**
     * Holds the screen that receives every result and runnable; it is set once in the constructor.
     */
    public final Group_Comments_List_Activity.CommentsLoader target;

    public CommentsPageCallback(Group_Comments_List_Activity.CommentsLoader loader) {
        this.target = loader;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Group_Comments_List_Activity.CommentsLoader loader = this.target;

        try {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }

            ResponseBody body = response.body();
            // A null body becomes an empty string. The tokenizer cannot read that as an array, so
            // it ends in the JSONException branch, which posts the same runnable as an empty
            // array.
            String text = body != null ? body.string() : "";

            JSONArray array = new JSONArray(new JSONTokener(text));
            if (array.length() != 0) {
                for (int index = 0; index < array.length(); index++) {
                    // A JSONException partway through leaves earlier rows already posted, then
                    // posts AddLikedCityMessageOrShowListRunnable as well.
                    JSONObject item = array.getJSONObject(index);
                    // This is overwritten on every row, so after the loop totalComments holds the
                    // last row's "rm". With 3 rows it is the value from row 2.
                    loader.activity.totalComments = item.getInt("rm");
                    Group_Comments_List_Activity activity = loader.activity;
                    int count = array.length();
                    String content = item.getString("ct");
                    long userId = Long.parseLong(item.getString("uid"));
                    String name = item.getString("nm");
                    long serverNowSeconds = item.getLong("ns");
                    long sentSeconds = item.getLong("dt");
                    String messageId = item.getString("mid");
                    int likeCount = item.getInt("lc");
                    String likedStatus = item.getString("uo");
                    // Each task carries its own row index and the array length. For a 3-row array
                    // the tasks are posted in order as (0, 3), (1, 3) and (2, 3).
                    activity.runOnUiThread(new AddCommentItemTask(likeCount, index, count, serverNowSeconds, sentSeconds,
                            userId, name, content, messageId, likedStatus, activity));
                }
            } else {
                // An empty array, an IOException and a JSONException all post the same AddLikedCityMessageOrShowListRunnable
                // runnable.
                Activity activity = loader.activity;
                activity.runOnUiThread(new AddLikedCityMessageOrShowListRunnable(activity, 2));
            }
            // This is reached only when parsing ended without an exception, for both an empty and
            // a non-empty array. On the error paths pageQuery keeps its value.
            loader.activity.pageQuery = "";
        } catch (IOException e) {
            e.printStackTrace();
            Activity activity = loader.activity;
            activity.runOnUiThread(new AddLikedCityMessageOrShowListRunnable(activity, 2));
        } catch (JSONException e) {
            e.printStackTrace();
            Activity activity = loader.activity;
            activity.runOnUiThread(new AddLikedCityMessageOrShowListRunnable(activity, 2));
        }

        // This is queued after any runnable posted above, so it runs after them on the UI thread.
        loader.activity.runOnUiThread(new LoadFinishedRunnable(3, this));
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
        Activity activity = this.target.activity;
        activity.runOnUiThread(new AddLikedCityMessageOrShowListRunnable(activity, 2));
        // A failed call ends the same way as onResponse, so each request posts
        // LoadFinishedRunnable(3, this) exactly once.
        this.target.activity.runOnUiThread(new LoadFinishedRunnable(3, this));
    }
}
