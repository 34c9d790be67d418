/*
 * Handles the reply to the request made by GroupSmallImageUploader on Group_Change_Activity. When
 * the first object of the body's JSON array has "result" equal to "1", uploadGroupImage is started
 * with a new GroupImageUploader on the same activity. The two requests therefore run in sequence,
 * and the second starts only after the first succeeds. Any other result, a parse or read error, a
 * non-success status or a transport failure shows url_invalid, posts a runnable and clears
 * loading. An empty array returns with nothing changed.
 */
package tat.example.ildar.seer.groups;

import app.listeners.PaymentOrGroupRunnable;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import tat.example.ildar.seer.R;
import app.ui.MultiTaskRunnable;
import app.ui.ServiceTaskRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public final class GroupChangeRetryCallback implements Callback {
    public final Group_Change_Activity.GroupSmallImageUploader target;

    public GroupChangeRetryCallback(Group_Change_Activity.GroupSmallImageUploader uploader) {
        this.target = uploader;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Group_Change_Activity.GroupSmallImageUploader uploader = this.target;

        try {
            // A false isSuccessful() becomes an IOException and so shares the IOException branch.
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }

            ResponseBody body = response.body();
            String text = body != null ? body.string() : "";

            JSONArray array = new JSONArray(new JSONTokener(text));
            if (array.length() == 0) {
                // An empty array stops the chain here without a message, and loading is left as it
                // was.
                return;
            }

            if (array.getJSONObject(0).getString("result").equals("1")) {
                // The new uploader is created as an inner instance bound to the same activity and
                // started from this network-thread callback. loading is not reset here, so it is
                // left for the next request's handling.
                Group_Change_Activity.GroupImageUploader.uploadGroupImage(uploader.activity.new GroupImageUploader());
                return;
            }

            Group_Change_Activity activity = uploader.activity;
            activity.showMessage(activity.getResources().getString(R.string.url_invalid));
            // A "result" other than "1" ends the chain: the second upload never starts.
            activity.runOnUiThread(new MultiTaskRunnable(4, this));
            activity.loading = false;
        } catch (JSONException e) {
            e.printStackTrace();
            Group_Change_Activity activity = uploader.activity;
            activity.showMessage(activity.getResources().getString(R.string.url_invalid));
            activity.runOnUiThread(new androidx.activity.h_2(2, this));
            activity.loading = false;
        } catch (IOException e) {
            e.printStackTrace();
            Group_Change_Activity activity = uploader.activity;
            activity.showMessage(activity.getResources().getString(R.string.url_invalid));
            activity.runOnUiThread(new PaymentOrGroupRunnable(1, this));
            activity.loading = false;
        }
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
        Group_Change_Activity activity = this.target.activity;
        activity.showMessage(activity.getResources().getString(R.string.url_invalid));
        activity.runOnUiThread(new ServiceTaskRunnable(2, this));
        activity.loading = false;
    }
}
