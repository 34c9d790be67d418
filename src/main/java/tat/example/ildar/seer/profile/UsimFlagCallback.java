/*
 * Reads "usim" from the first element of the ProfileLoadHolder reply and sets the activity's
 * pendingFlag when the value is a nonzero integer; this callback never clears the flag. It then
 * posts an n_2 runnable, even for an empty array. Malformed JSON posts an ErrorRunnable, while
 * non-2xx statuses, body read errors and transport failures post a TaskRunnable.
 */
package tat.example.ildar.seer.profile;

import app.callbacks.TaskRunnable;

import androidx.emoji2.text.n_2;

import errors.ErrorRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class UsimFlagCallback implements Callback {
    public final My_Profile_Activity.ProfileLoadHolder holder;

    public UsimFlagCallback(My_Profile_Activity.ProfileLoadHolder holder) {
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
                    // For example, "0" leaves the flag alone and "3" sets it. Text such as "" or
                    // "yes" makes Integer.parseInt throw NumberFormatException, which neither
                    // catch block handles, so it leaves onResponse and no runnable is posted.
                    if (Integer.parseInt(usim) != 0) holder.activity.pendingFlag = true;
                }
                // Queued after pendingFlag is written, and also when the array is empty.
                holder.activity.runOnUiThread(new n_2(7, this));
            } catch (JSONException e) {
                e.printStackTrace();
                // JSON errors and I/O errors post separate runnables; onFailure posts the I/O one.
                holder.activity.runOnUiThread(new ErrorRunnable(4, this));
            }
        } catch (IOException e) {
            e.printStackTrace();
            holder.activity.runOnUiThread(new TaskRunnable(1, this));
        }
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
        holder.activity.runOnUiThread(new TaskRunnable(1, this));
    }
}
