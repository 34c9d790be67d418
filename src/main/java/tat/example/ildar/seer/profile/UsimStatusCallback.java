/*
 * Handles the profile-load reply for LoadProfileRequest. From the first array element it reads
 * "usim" and sets the activity's pendingFlag when that value is a nonzero integer. It then queues
 * a ProfileDataRunnable carrying the raw body text, followed by a
 * TellFriendsOrProgressHideRunnable. Unlike UsimFlagCallback, an empty array posts nothing at all.
 */
package tat.example.ildar.seer.profile;

import app.listeners.TellFriendsOrProgressHideRunnable;
import app.listeners.SpeechStoreRefreshOrHideRunnable;

import failures.FailureRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import profileupdates.ProfileDataRunnable;

/**
 * Profile load response. JSON errors and I/O errors post different runnables, and onFailure posts
 * the I/O one.
 */
public final class UsimStatusCallback implements Callback {
    public final My_Profile_Activity.LoadProfileRequest holder;

    public UsimStatusCallback(My_Profile_Activity.LoadProfileRequest holder) {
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
                    JSONObject jsonObject = array.getJSONObject(0);
                    String usim = jsonObject.getString("usim");
                    // For example, "0" leaves pendingFlag alone and "2" sets it. A non-integer
                    // value throws NumberFormatException, which neither catch block handles, so
                    // neither data runnable is posted.
                    if (Integer.parseInt(usim) != 0) holder.activity.pendingFlag = true;
                    // The full body string is passed on, not the parsed element, and it is queued
                    // before the progress runnable, so it runs first.
                    holder.activity.runOnUiThread(new ProfileDataRunnable(this, 2, responseData));
                    holder.activity.runOnUiThread(new TellFriendsOrProgressHideRunnable(2, this));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                holder.activity.runOnUiThread(new SpeechStoreRefreshOrHideRunnable(3, this));
            }
        } catch (IOException e) {
            e.printStackTrace();
            holder.activity.runOnUiThread(new FailureRunnable(5, this));
        }
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
        holder.activity.runOnUiThread(new FailureRunnable(5, this));
    }
}
