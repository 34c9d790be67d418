/*
 * Handles the reply for a SessionHolderC of Group_HashTags_List_Activity. A successful body that
 * parses to a non-empty JSON array whose first element is an object causes an
 * androidx.emoji2.text.m_2, with argument 6 and this callback, to be posted to the owner's UI
 * thread. Nothing else reaches the UI.
 */
package tat.example.ildar.seer.groups;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public final class GroupHashTagsListThirdCallback implements Callback {
    public final Group_HashTags_List_Activity.SessionHolderC activity;

    public GroupHashTagsListThirdCallback(Group_HashTags_List_Activity.SessionHolderC activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful()) {
                // Non-2xx replies are converted to IOException and end in the local catch, so the
                // UI is not notified.
                throw new IOException("Unexpected code " + response);
            }

            ResponseBody body = response.body();
            String json = body != null ? body.string() : "";

            JSONArray array = new JSONArray(new JSONTokener(json));
            if (array.length() != 0) {
                array.getJSONObject(0);
                this.activity
                        .owner
                        .runOnUiThread(
                                new androidx.emoji2.text.m_2(
                                        6,
                                        this)
                        );
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        } catch (IOException ioException) {
            ioException.printStackTrace();
        }

    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // Transport failures are only printed; the screen gets no signal from this path.
        e.printStackTrace();
    }
}
