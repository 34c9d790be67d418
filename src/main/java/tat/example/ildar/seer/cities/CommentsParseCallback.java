/*
 * Turns a JSON array of comments into UI work for the CommentsLoader's activity: for each element,
 * an AddMessageTask carrying its fields, its index and the array size is posted to the UI thread.
 * An empty array, a non-success status, a parse error or a transport failure posts
 * EmptyListRunnable. Every path then hides the activity's progress bar on the UI thread.
 * pendingComment is cleared only when parsing completes.
 */
package tat.example.ildar.seer.cities;

import android.view.View;

import lists.EmptyListRunnable;
import app.callbacks.AddMessageTask;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class CommentsParseCallback implements Callback {
    public final City_Comments_List_Activity.CommentsLoader host;

    public CommentsParseCallback(City_Comments_List_Activity.CommentsLoader host) {
        this.host = host;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful())
                throw new IOException("Unexpected code " + response);

            ResponseBody responseBody = response.body();

            String myResponse = responseBody != null ? responseBody.string() : "";

            JSONArray array = new JSONArray(new JSONTokener(myResponse));

            if (array.length() == 0) {
                host.activity.runOnUiThread(new EmptyListRunnable(1, host.activity));
            }

            // If an element fails to parse partway through, tasks already posted for earlier
            // elements stay queued, and the catch clause's EmptyListRunnable is queued after them.
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);

                // hasMore is overwritten on each pass, so the activity keeps the last element's rm
                // value.
                host.activity.hasMore = obj.getInt("rm");

                obj.getString("mynm");

                // size is the same on every pass; AddMessageTask receives it together with i, e.g.
                // indexes 0, 1, 2 with size 3 for a three-element array.
                int size = array.length();

                String createdString = obj.getString("ct");

                long uid = Long.parseLong(obj.getString("uid"));

                String name = obj.getString("nm");

                long date = obj.getLong("ns");

                long day = obj.getLong("dt");

                String messageID = obj.getString("mid");

                int likes = obj.getInt("lc");

                String owner = obj.getString("uo");

                host.activity.runOnUiThread(new AddMessageTask(likes, i, size, date, day, uid, name, createdString, messageID, owner, host.activity));
            }

            // Reached for the empty array as well, since the loop then simply does not run;
            // skipped whenever an exception is caught.
            host.activity.pendingComment = "";

        } catch (IOException e) {
            e.printStackTrace();
            host.activity.runOnUiThread(new EmptyListRunnable(1, host.activity));
        } catch (JSONException e) {
            e.printStackTrace();
            host.activity.runOnUiThread(new EmptyListRunnable(1, host.activity));
        }
        // Runs after success and after both handled failures. Posts keep their order, so this
        // follows every queued AddMessageTask and hides the progress.
        host.activity.runOnUiThread(() -> {
            host.activity.progressBar.setVisibility(View.INVISIBLE);
        });
    }

    /**
     * Transport failures are logged, then the empty state is posted and the progress is hidden.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        host.activity.runOnUiThread(new EmptyListRunnable(1, host.activity));
        host.activity.runOnUiThread(() -> {
            host.activity.progressBar.setVisibility(View.INVISIBLE);
        });
    }
}
