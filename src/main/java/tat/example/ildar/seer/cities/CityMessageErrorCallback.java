/*
 * Handles the server reply to a message report sent through OkHttp. A successful response whose
 * body parses to a non-empty JSON array shows the report-complete toast and clears the activity's
 * messageId. HTTP errors, empty or malformed bodies and network failures are only logged.
 */
package tat.example.ildar.seer.cities;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Callback;

import tat.example.ildar.seer.R;

public final class CityMessageErrorCallback implements Callback {
    public final City_Messages_List_Activity.ListClientHolder owner;

    public CityMessageErrorCallback(City_Messages_List_Activity.ListClientHolder owner) {
        this.owner = owner;
    }
    @Override public final void onResponse(Call call, Response response) {
        try {
            try {
                // A non-2xx status becomes an IOException, so it takes the same logging path as a
                // failure to read the body.
                if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);
                ResponseBody responseBody = response.body();
                // A missing body becomes an empty string, which the JSONArray parse on the next
                // line rejects with a JSONException, so no toast appears.
                String data = (responseBody != null) ? responseBody.string() : "";
                JSONArray details = new JSONArray(new JSONTokener(data));
                // An empty array means the server did not confirm the action
                if (details.length() == 0) return;
                owner.activity.showToast(owner.activity.getResources().getString(R.string.message_report_complete));
                // Cleared only after a confirmed report; on every other path messageId keeps its
                // value.
                owner.activity.messageId = "";
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Network failure is only logged: no toast, and messageId is kept.
     */
    @Override public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }
}
