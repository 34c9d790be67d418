/*
 * Handles the reply that fills Group_Change_Activity's group fields through RequestHolder. Each
 * row of the body's JSON array writes serverName, photoPath, location, title and description onto
 * the activity and posts StartupRunnable(activity, 2). After every onResponse outcome, including
 * an empty array, a bad status or a parse error, a final runnable is posted to the UI thread.
 */
package tat.example.ildar.seer.groups;

import app.listeners.StartupRunnable;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.yandex.mobile.ads.impl.U6;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class GroupInfoListCallback implements Callback {
    public final Group_Change_Activity.RequestHolder target;

    public GroupInfoListCallback(Group_Change_Activity.RequestHolder holder) {
        this.target = holder;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Group_Change_Activity.RequestHolder holder = this.target;

        try {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }

            ResponseBody body = response.body();
            String text = body != null ? body.string() : "";

            JSONArray array = new JSONArray(new JSONTokener(text));
            if (array.length() != 0) {
                // Every row writes the same activity fields and posts its own StartupRunnable.
                // With two rows the runnable is posted twice, and the fields end holding the
                // second row's values.
                for (int index = 0; index < array.length(); index++) {
                    JSONObject item = array.getJSONObject(index);
                    Group_Change_Activity activity = holder.activity;
                    // values read without being kept; a missing key still stops the parsing
                    item.getString("mynm");
                    activity.serverName = item.getString("gn");
                    item.getString("gts");
                    item.getString("gvs");
                    activity.photoPath = item.getString("gd");
                    item.getString("ows");
                    activity.location = item.getString("sas");
                    item.getString("aui");
                    activity.title = item.getString("gae");
                    activity.description = item.getString("gaai");
                    // The post follows the assignments of its row, so a key missing in a later row
                    // throws before that row's post while earlier rows' posts stay queued.
                    activity.runOnUiThread(new StartupRunnable(activity, 2));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This is posted whether or not any row was parsed, so it also follows an empty array or
        // an error.
        holder.activity.runOnUiThread(new U6(2, this));
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // Failures passed to onFailure are only printed, and nothing is posted.
        e.printStackTrace();
    }
}
