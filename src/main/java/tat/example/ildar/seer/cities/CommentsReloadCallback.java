/*
 * Reacts to a reply for the DeleteRequestHolder's activity. When the JSON array has elements, the
 * send-data-success message is shown, an androidx.emoji2.text.n_2 built from 4 and the activity is
 * posted to the UI thread, and pendingComment is cleared. Empty arrays return early, and
 * non-success statuses, parse errors and transport failures are only logged.
 */
package tat.example.ildar.seer.cities;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import tat.example.ildar.seer.R;

public final class CommentsReloadCallback implements Callback {
    public final City_Comments_List_Activity.DeleteRequestHolder host;

    public CommentsReloadCallback(City_Comments_List_Activity.DeleteRequestHolder host) {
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

            // An empty array skips the message, the post and the pendingComment reset alike.
            if (array.length() == 0)
                return;

            host.activity.showMessage(host.activity.getResources().getString(R.string.send_data_success));

            host.activity.runOnUiThread(new androidx.emoji2.text.n_2(4, host.activity));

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
