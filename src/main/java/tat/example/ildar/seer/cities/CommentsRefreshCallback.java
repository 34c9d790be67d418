/*
 * Handles the reply to a request sent through a DeleteRequestHolder. A non-empty JSON array shows
 * the send-data-success message, posts CommentsRefreshTask to the UI thread and clears
 * pendingComment. An empty array returns with nothing done, and every other outcome is only
 * logged.
 */
package tat.example.ildar.seer.cities;

import app.callbacks.CommentsRefreshTask;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import tat.example.ildar.seer.R;

public final class CommentsRefreshCallback implements Callback {
    public final City_Comments_List_Activity.DeleteRequestHolder host;

    public CommentsRefreshCallback(City_Comments_List_Activity.DeleteRequestHolder host) {
        this.host = host;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // A false response.isSuccessful() is routed into the IOException handler, so it is only logged,
            // the same as a parse failure.
            if (!response.isSuccessful())
                throw new IOException("Unexpected code " + response);

            ResponseBody responseBody = response.body();

            String myResponse = responseBody != null ? responseBody.string() : "";

            JSONArray array = new JSONArray(new JSONTokener(myResponse));

            // Only the count matters: [] stops at this return, while [{}] or any other non-empty
            // array takes the success path.
            if (array.length() == 0)
                return;

            host.activity.showMessage(host.activity.getResources().getString(R.string.send_data_success));

            host.activity.runOnUiThread(new CommentsRefreshTask(0, host.activity));

            host.activity.pendingComment = "";

        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }
}
