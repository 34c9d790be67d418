/*
 * Receives the reply for a SessionHolderA of Group_HashTags_List_Activity. A successful status
 * with a non-empty JSON array whose first element is an object posts a
 * SpeechStoreRefreshOrHideRunnable, with argument 2 and this callback, to the owner's UI thread.
 * An empty array posts nothing, and every failure is only printed.
 */
package tat.example.ildar.seer.groups;

import app.listeners.SpeechStoreRefreshOrHideRunnable;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public final class GroupHashTagsListCallback implements Callback {
    public final Group_HashTags_List_Activity.SessionHolderA activity;

    public GroupHashTagsListCallback(Group_HashTags_List_Activity.SessionHolderA activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }

            ResponseBody body = response.body();
            // An absent body becomes the empty string, which the JSONArray constructor rejects
            // with JSONException, so it is handled as a parse failure.
            String json = body != null ? body.string() : "";

            JSONArray array = new JSONArray(new JSONTokener(json));
            if (array.length() != 0) {
                array.getJSONObject(0);
                // OkHttp delivers enqueue callbacks on a background thread, so the UI work goes
                // through runOnUiThread.
                this.activity.owner.runOnUiThread(new SpeechStoreRefreshOrHideRunnable(2, this));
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
