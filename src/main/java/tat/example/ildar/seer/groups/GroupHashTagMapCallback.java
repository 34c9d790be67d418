/*
 * Receives the reply for a CallHolder of Group_HashTag_Map_Activity. Only a successful status with
 * a JSON array whose first element is an object posts a FinishWithMessageRunnable, built with this
 * callback, to the owner's UI thread. An empty array does nothing, and any other outcome is only
 * printed.
 */
package tat.example.ildar.seer.groups;

import app.handlers.FinishWithMessageRunnable;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public final class GroupHashTagMapCallback implements Callback {
    public final Group_HashTag_Map_Activity.CallHolder activity;

    public GroupHashTagMapCallback(Group_HashTag_Map_Activity.CallHolder activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            // A status outside 200 to 299 is rethrown as IOException, so it reaches the same
            // printing catch as a failed read.
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            } else {
                ResponseBody body = response.body();
                String json = body != null ? body.string() : "";

                JSONArray array = new JSONArray(new JSONTokener(json));
                if (array.length() != 0) {
                    // Kept for its check: a first element that is not a JSON object throws here,
                    // so nothing is posted.
                    array.getJSONObject(0);
                    this.activity.owner.runOnUiThread(new FinishWithMessageRunnable(this));
                }
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        } catch (IOException ioException) {
            ioException.printStackTrace();
        }

    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }
}
