/*
 * Handles the server's reply to a request made through a ReportRequest holder, on the OkHttp
 * callback thread. The body is parsed as a JSON array. A non-empty array shows a string resource
 * as an error and clears the activity's selectedMessageId. An empty array, an unsuccessful status
 * or unparsable text only prints a stack trace.
 */
package tat.example.ildar.seer.groups;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.Callback;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public final class ClearChatBCallback implements Callback {
    public final Group_Messages_List_Activity.ReportRequest holder;

    public ClearChatBCallback(Group_Messages_List_Activity.ReportRequest holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            try {
                if (!response.isSuccessful()) {
                    throw new IOException("Unexpected code " + response);
                }
                // string() reads the whole body and closes it; a missing body becomes "", which
                // the array parser rejects with a JSONException, so nothing is shown.
                String myResponse = response.body() != null ? response.body().string() : "";
                JSONArray jsonArray = new JSONArray(new JSONTokener(myResponse));
                if (jsonArray.length() != 0) {
                    holder.activity.showErrorMessage(holder.activity.getResources().getString(2131886766));
                    // Only a non-empty reply clears selectedMessageId; with an empty array the
                    // selection stays set.
                    holder.activity.selectedMessageId = "";
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }
}
