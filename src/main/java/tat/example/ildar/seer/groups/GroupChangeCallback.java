/*
 * Reacts to the reply for a group change sent from Group_Change_Activity, and a non-empty JSON
 * array counts as success. On success, if the activity's changed flag is set, a
 * GroupSmallImageUploader built on that activity uploads the small group image. Otherwise
 * UiTaskRunnable with code 2 runs on the UI thread. Transport failures and unsuccessful statuses
 * post MainTaskRunnable with code 2, and unparsable replies post MultiTaskRunnable with code 2,
 * each on the UI thread. An empty array posts nothing.
 */
package tat.example.ildar.seer.groups;

import app.listeners.MainTaskRunnable;
import app.listeners.MultiTaskRunnable;
import app.listeners.UiTaskRunnable;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.Callback;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public final class GroupChangeCallback implements Callback {
    public final Group_Change_Activity.RequestHolder holder;

    public GroupChangeCallback(Group_Change_Activity.RequestHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            try {
                if (!response.isSuccessful()) {
                    throw new IOException("Unexpected code " + response);
                }
                String myResponse = response.body() != null ? response.body().string() : "";
                JSONArray jsonArray = new JSONArray(new JSONTokener(myResponse));
                if (jsonArray.length() != 0) {
                    jsonArray.getJSONObject(0);
                    // changed is read at reply time, so its value when the reply arrives decides
                    // between the upload and the direct UI task.
                    if (holder.activity.changed) {
                        // GroupSmallImageUploader is an inner class, so it is created through
                        // holder.activity and bound to that activity instance.
                        Group_Change_Activity.GroupSmallImageUploader imageUploader = holder.activity.new GroupSmallImageUploader();
                        Group_Change_Activity.GroupSmallImageUploader.uploadSmallGroupImage(imageUploader);
                    } else {
                        holder.activity.runOnUiThread(new UiTaskRunnable(2, holder.activity));
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
                // Same UI task as onFailure, so a non-2xx status is handled like a transport
                // failure.
                holder.activity.runOnUiThread(new MainTaskRunnable(2, this));
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Parse errors get their own UI task, separate from the network-failure path above.
            holder.activity.runOnUiThread(new MultiTaskRunnable(2, this));
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        holder.activity.runOnUiThread(new MainTaskRunnable(2, this));
    }
}
