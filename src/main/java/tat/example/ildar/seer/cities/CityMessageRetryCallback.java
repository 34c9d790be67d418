/*
 * Handles the server reply to a message delete request. When a successful response parses to a
 * non-empty JSON array, the owning activity shows the delete-success toast, reloads its messages
 * and clears messageId. Any other outcome is only logged and leaves both the list and messageId as
 * they were.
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

public final class CityMessageRetryCallback implements Callback {
    public final City_Messages_List_Activity.DeleteMessageTask owner;

    public CityMessageRetryCallback(City_Messages_List_Activity.DeleteMessageTask owner) {
        this.owner = owner;
    }
    @Override public final void onResponse(Call call, Response response) {
        try {
            try {
                // A non-2xx status is routed into the IOException handler, which just logs it.
                if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);
                ResponseBody responseBody = response.body();
                String data = (responseBody != null) ? responseBody.string() : "";
                JSONArray details = new JSONArray(new JSONTokener(data));
                // An empty array means the server did not confirm the action
                if (details.length() == 0) return;
                City_Messages_List_Activity activity = owner.activity;
                activity.showToast(activity.getResources().getString(R.string.message_delete_success));
                // messageId is still set while ReloadMessages runs; it is reset only after the
                // reload call returns.
                activity.ReloadMessages();
                activity.messageId = "";
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Network failure is only logged, with no toast and no reload.
     */
    @Override public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }
}
