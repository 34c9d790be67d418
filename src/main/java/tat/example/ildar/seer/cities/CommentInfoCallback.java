/*
 * Handles the HTTP reply for a single message's details. The JSON array body is read, and each
 * element's fields are copied into public fields of the activity held by the MessageLoader host;
 * then a TaskRunnable is posted to the UI thread. An empty array instead shows a retry message and
 * posts NotFoundRunnable. However onResponse ends, it then posts a DispatchRunnable built with
 * this callback. Transport failures are only logged.
 */
package tat.example.ildar.seer.cities;

import notices.NotFoundRunnable;
import app.callbacks.TaskRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import tat.example.ildar.seer.R;

public final class CommentInfoCallback implements Callback {
    public final City_Comments_List_Activity.MessageLoader host;

    public CommentInfoCallback(City_Comments_List_Activity.MessageLoader host) {
        this.host = host;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful())
                throw new IOException("Unexpected code " + response);

            ResponseBody responseBody = response.body();

            // A null body becomes an empty string, which the JSONArray constructor rejects, so
            // that case ends in the JSONException handler.
            String myResponse = responseBody != null ? responseBody.string() : "";

            JSONArray array = new JSONArray(new JSONTokener(myResponse));

            if (array.length() == 0) {
                host.activity.showMessage(host.activity.getResources().getString(R.string.resolve_try_again));
                host.activity.runOnUiThread(new NotFoundRunnable(3, host.activity));
            } else {
                // Each element overwrites the same activity fields, so with several elements only
                // the last element's values remain when TaskRunnable runs.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);

                    host.activity.messageText = obj.getString("ms");

                    host.activity.serverNowSeconds = obj.getLong("ns");

                    host.activity.sentSeconds = obj.getLong("dt");

                    host.activity.userId = obj.getString("uid");

                    host.activity.userName = obj.getString("nm");

                    host.activity.likeCount = obj.getInt("lc");

                    host.activity.replyCount = obj.getInt("rc");

                    obj.getString("mynm");

                    host.activity.hasImage = obj.getInt("is");

                    host.activity.imageBaseUrl = obj.getString("srv");

                    host.activity.statusFlag = obj.getString("uo");
                }

                host.activity.runOnUiThread(new TaskRunnable(0, host.activity));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached after success, after the empty case and after both caught exceptions, so this
        // post always follows any TaskRunnable or NotFoundRunnable queued above.
        host.activity.runOnUiThread(new app.ui.DispatchRunnable(5, this));
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }
}
