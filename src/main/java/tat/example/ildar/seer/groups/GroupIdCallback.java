/*
 * Handles a reply whose first JSON element carries "mes_id" and decides the next step for the
 * Group_Create_Activity held by its CallHolder owner. If the activity has imageSelected set, the
 * id is stored as imageName and a SmallImageUpload is started. Otherwise a runnable holding the
 * activity is posted to the UI thread. Every failure, including a non-success status, is only
 * printed and leaves the activity unchanged.
 */
package tat.example.ildar.seer.groups;

import app.listeners.UiTaskRunnable;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class GroupIdCallback implements Callback {
    public final Group_Create_Activity.CallHolder owner;

    public GroupIdCallback(Group_Create_Activity.CallHolder callHolder) {
        this.owner = callHolder;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
            ResponseBody body = response.body();
            // A null body becomes "", which does not parse as a JSON array, so it is only printed
            // in the JSONException branch.
            String str = body != null ? body.string() : "";
            JSONArray jsonArray = new JSONArray(new JSONTokener(str));
            if (jsonArray.length() != 0) {
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                Group_Create_Activity activity = this.owner.client;
                if (activity.imageSelected) {
                    // A missing "mes_id" throws JSONException here, so imageName is not set and
                    // the upload is not started.
                    activity.imageName = jsonObject.getString("mes_id");
                    Group_Create_Activity.SmallImageUpload.upload(this.owner.client.new SmallImageUpload());
                } else {
                    activity.runOnUiThread(new UiTaskRunnable(3, activity));
                }
            }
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
