/*
 * Turns the server's hashtag list for a HashTagLoader into UI work on
 * Group_HashTags_List_Activity. Each JSON object in a successful reply becomes its own
 * AddHashTagRunnable, carrying the owner and the values under the keys hi, hn, hlat and hlon, and
 * these are posted in array order. An empty array instead posts an androidx.emoji2.text.n_2 with
 * argument 6 and this callback.
 */
package tat.example.ildar.seer.groups;

import app.handlers.AddHashTagRunnable;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class GroupHashTagsParseCallback implements Callback {
    public final Group_HashTags_List_Activity.HashTagLoader activity;
    public GroupHashTagsParseCallback(Group_HashTags_List_Activity.HashTagLoader activity){
        this.activity= activity;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            } else {
                ResponseBody body = response.body();
                String json = body != null ? body.string() : "";

                JSONArray array = new JSONArray(new JSONTokener(json));
                final Group_HashTags_List_Activity.HashTagLoader loader = this.activity;
                if (array.length() != 0) {
                    for (int index = 0; index < array.length(); ++index) {
                        // getJSONObject and getString throw JSONException on an element that is
                        // not an object or on a missing key. The loop then stops, but the
                        // runnables already posted for earlier elements still run.
                        JSONObject item = array.getJSONObject(index);
                        Group_HashTags_List_Activity owner = loader.owner;
                        owner.runOnUiThread(new AddHashTagRunnable(owner, item.getString("hi"), item.getString("hn"), item.getString("hlat"), item.getString("hlon")));
                    }
                } else loader.owner.runOnUiThread(new androidx.emoji2.text.n_2(6, this));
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
