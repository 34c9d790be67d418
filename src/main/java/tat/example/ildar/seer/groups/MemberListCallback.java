/*
 * Loads string pairs from a JSON array reply into the hashtags table of the
 * Group_Create_Message_Activity held by a HashtagsLoader owner, then posts a runnable to the UI
 * thread. Every failure is only printed. An empty array returns before the table is touched, so
 * the old table stays.
 */
package tat.example.ildar.seer.groups;

import app.listeners.IndexedUiRunnable;

import java.io.IOException;
import java.lang.reflect.Array;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class MemberListCallback implements Callback {
    public final Group_Create_Message_Activity.HashtagsLoader owner;

    public MemberListCallback(Group_Create_Message_Activity.HashtagsLoader hashtagsLoader) {
        this.owner = hashtagsLoader;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
            ResponseBody body = response.body();
            String str = body != null ? body.string() : "";
            JSONArray jsonArray = new JSONArray(new JSONTokener(str));
            if (jsonArray.length() == 0) {
                return;
            }
            this.owner.client.hashtags = null;
            // Array.newInstance builds a String[n][2]. A reply of 3 objects gives 3 rows, with
            // column 0 taken from "hi" and column 1 from "hn".
            this.owner.client.hashtags = (String[][]) Array.newInstance(String.class, new int[]{jsonArray.length(), 2});
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // If a later object lacks "hi" or "hn", getString throws, which leaves the new
                // table partly filled with null and posts no runnable.
                this.owner.client.hashtags[i][0] = jsonObject.getString("hi");
                this.owner.client.hashtags[i][1] = jsonObject.getString("hn");
            }
            this.owner.client.runOnUiThread(new IndexedUiRunnable(1, this));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        iOException.printStackTrace();
    }
}
