/*
 * Receives the reply for a SessionHolderB of Group_HashTags_List_Activity. When a successful body
 * parses to a non-empty JSON array with an object first, it posts DispatchRunnable, with argument
 * 4 and this callback, to the owner's UI thread. An empty array posts nothing, and a bad status,
 * an unparsable body or a transport failure is only printed.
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

import tasks.DispatchRunnable;

public final class GroupHashTagsListSecondCallback implements Callback {
    public final Group_HashTags_List_Activity.SessionHolderB activity;

    public GroupHashTagsListSecondCallback(Group_HashTags_List_Activity.SessionHolderB activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }

            ResponseBody body = response.body();
            String json = body != null ? body.string() : "";

            JSONArray array = new JSONArray(new JSONTokener(json));
            if (array.length() != 0) {
                // Read only as a check: a first element that is not an object throws JSONException
                // and skips the post.
                array.getJSONObject(0);
                this.activity.owner.runOnUiThread(new DispatchRunnable(4, this));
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
