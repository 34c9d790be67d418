/*
 * Receives the other-user profile reply that Other_Profile_Activity.loadProfile requests and
 * routes each outcome to the UI thread. On success, seven string fields of the first array element
 * go to a ProfileUpdateRunnable, and then a MainTaskRunnable is posted whether or not the array
 * was empty. Malformed JSON or a missing key posts a DispatchRunnable instead. Non-2xx statuses,
 * body read errors and transport failures post a MultiTaskRunnable.
 */
package tat.example.ildar.seer.profile;

import app.listeners.MainTaskRunnable;
import app.listeners.MultiTaskRunnable;

import app.callbacks.DispatchRunnable;

import app.profile.listeners.ProfileUpdateRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class OtherProfileCallback implements Callback {
    public final Other_Profile_Activity.LoadClientHolder holder;

    public OtherProfileCallback(Other_Profile_Activity.LoadClientHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
            ResponseBody body = response.body();
            String responseData = body != null ? body.string() : "";
            try {
                JSONArray array = new JSONArray(new JSONTokener(responseData));
                if (array.length() != 0) {
                    // Only element 0 is read, and any further elements are ignored. getString
                    // throws JSONException when any of the seven keys is absent, so a partial
                    // object posts no update and goes to the DispatchRunnable branch.
                    JSONObject jsonObject = array.getJSONObject(0);
                    String name = jsonObject.getString("nm");
                    String cm = jsonObject.getString("mc");
                    String pcmm = jsonObject.getString("pcmm");
                    String plmm = jsonObject.getString("plmm");
                    String meta = jsonObject.getString("mr");
                    String usim = jsonObject.getString("usim");
                    String flag = jsonObject.getString("uo");
                    holder.activity.runOnUiThread(new ProfileUpdateRunnable(
                            this, name, cm, pcmm, plmm, meta, usim, flag));
                }
                // It is queued after the update runnable, so on the UI thread it runs after the
                // profile fields are applied. An empty array posts only this runnable.
                holder.activity.runOnUiThread(new MainTaskRunnable(
                        4, this));
            } catch (JSONException e) {
                e.printStackTrace();
                holder.activity.runOnUiThread(new DispatchRunnable(
                        3, this));
            }
        } catch (IOException e) {
            e.printStackTrace();
            holder.activity.runOnUiThread(new MultiTaskRunnable(
                    4, this));
        }
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // Transport failures post the same runnable as an I/O error.
        e.printStackTrace();
        holder.activity.runOnUiThread(new MultiTaskRunnable(
                4, this));
    }
}
