/*
 * Handles the reply to a request made through a BlockClientHolder. Only a 2xx reply whose body
 * parses as a non-empty JSON array has an effect: it posts a dialog-or-toast runnable to the
 * activity's UI thread and clears the activity's errorMessage. An empty array does nothing, and
 * bad status codes, unreadable bodies and malformed JSON are only printed.
 */
package tat.example.ildar.seer.profile;

import app.listeners.MarkerTypeDialogOrToastRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class OtherMessageCallback implements Callback {
    public final Other_Profile_Activity.BlockClientHolder holder;

    public OtherMessageCallback(Other_Profile_Activity.BlockClientHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
            ResponseBody body = response.body();
            // A missing body becomes "", which the JSONArray parser rejects, so that case ends in
            // the JSONException branch.
            String responseData = body != null ? body.string() : "";
            JSONArray array = new JSONArray(new JSONTokener(responseData));
            // Only the array length is checked; the elements themselves are never read.
            if (array.length() != 0) {
                Other_Profile_Activity act = holder.activity;
                String message = act.getResources().getString(2131886767);
                act.runOnUiThread(new MarkerTypeDialogOrToastRunnable(act, 3, message));
                holder.activity.errorMessage = "";
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }
}
