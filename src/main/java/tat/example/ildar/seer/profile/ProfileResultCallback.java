/*
 * Handles the reply to the large-image upload started through UploadLargeImageRequest. If the
 * first array element has "result" equal to "1", it posts an ActivityRunnable and then calls
 * My_Profile_Activity.waitAndRun. Any other result, a non-2xx status, a read or parse error, or a
 * transport failure takes a shared fallback: an optional toast, then clearing hasLocalImage and
 * passing holder.dialog to showDialogOnUiThread. An empty array takes neither path.
 */
package tat.example.ildar.seer.profile;

import app.listeners.ActivityRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ProfileResultCallback implements Callback {
    public final My_Profile_Activity.UploadLargeImageRequest holder;

    public ProfileResultCallback(My_Profile_Activity.UploadLargeImageRequest holder) {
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
            JSONArray array = new JSONArray(new JSONTokener(responseData));
            if (array.length() != 0) {
                JSONObject jsonObject = array.getJSONObject(0);
                // A missing "result" key throws JSONException and reaches the same fallback.
                String outcome = jsonObject.getString("result");
                if (outcome.equals("1")) {
                    holder.activity.runOnUiThread(new ActivityRunnable(1, this));
                    // waitAndRun is called directly on the OkHttp callback thread, at a point
                    // where the ActivityRunnable has only been queued, not run.
                    My_Profile_Activity.waitAndRun(holder.activity);
                } else {
                    My_Profile_Activity act = holder.activity;
                    // The toast appears only when hasLocalImage is false. For example, if it was
                    // true, there is no toast, but the flag becomes false, so the next failure
                    // shows one.
                    if (!act.hasLocalImage) {
                        act.showToast(act.getResources().getString(2131886316));
                    }
                    act = holder.activity;
                    act.hasLocalImage = false;
                    // Every failure path, including onFailure below, hands the holder's dialog
                    // back to the activity.
                    My_Profile_Activity.showDialogOnUiThread(act, holder.dialog);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            My_Profile_Activity act = holder.activity;
            if (!act.hasLocalImage) {
                act.showToast(act.getResources().getString(2131886316));
            }
            act = holder.activity;
            act.hasLocalImage = false;
            My_Profile_Activity.showDialogOnUiThread(act, holder.dialog);
        } catch (JSONException e) {
            e.printStackTrace();
            My_Profile_Activity act = holder.activity;
            if (!act.hasLocalImage) {
                act.showToast(act.getResources().getString(2131886316));
            }
            act = holder.activity;
            act.hasLocalImage = false;
            My_Profile_Activity.showDialogOnUiThread(act, holder.dialog);
        }
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
        My_Profile_Activity act = holder.activity;
        if (!act.hasLocalImage) {
            act.showToast(act.getResources().getString(2131886316));
        }
        act = holder.activity;
        act.hasLocalImage = false;
        My_Profile_Activity.showDialogOnUiThread(act, holder.dialog);
    }
}
