/*
 * Handles the reply to the upload made by GroupImageUploader on Group_Change_Activity. The body is
 * read as a JSON array, and the "result" field of its first object decides the outcome. "1" posts
 * SuccessRunnable(1, this). Any other value shows url_invalid, posts ChangeRejectedRunnable and
 * clears the activity's loading flag. An empty array returns with nothing shown and loading
 * untouched. A parse error, a non-success status, a read error and a transport failure each show
 * url_invalid, post their own runnable and clear loading.
 */
package tat.example.ildar.seer.groups;

import com.yandex.mobile.ads.impl.Q0;
import com.yandex.mobile.ads.impl.U7;

import handlers.ChangeRejectedRunnable;
import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Callback;
import tat.example.ildar.seer.R;
import app.ui.ActivityTaskRunnable;
import ui.SuccessRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public final class GroupChangeCallback2 implements Callback {
    public final Group_Change_Activity.GroupImageUploader target;

    public GroupChangeCallback2(Group_Change_Activity.GroupImageUploader uploader) {
        this.target = uploader;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Group_Change_Activity.GroupImageUploader uploader = this.target;

        try {
            // A false isSuccessful() becomes an IOException, so it is handled by the IOException branch
            // below.
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }

            ResponseBody body = response.body();
            String text = body != null ? body.string() : "";

            JSONArray array = new JSONArray(new JSONTokener(text));
            if (array.length() == 0) {
                // This is the one outcome that neither shows a message nor changes loading.
                return;
            }

            // Only the first object is read. A missing "result" key throws JSONException and so
            // takes the url_invalid branch below.
            if (array.getJSONObject(0).getString("result").equals("1")) {
                // The success path returns before any loading reset, so loading is not changed
                // here.
                uploader.activity.runOnUiThread(new SuccessRunnable(1, this));
                return;
            }

            Group_Change_Activity activity = uploader.activity;
            activity.showMessage(activity.getResources().getString(R.string.url_invalid));
            activity.runOnUiThread(new ChangeRejectedRunnable(this, 0));
            // loading is cleared after the message is shown and the runnable is posted, still on
            // the network thread.
            activity.loading = false;
        } catch (JSONException e) {
            e.printStackTrace();
            Group_Change_Activity activity = uploader.activity;
            activity.showMessage(activity.getResources().getString(R.string.url_invalid));
            activity.runOnUiThread(new ActivityTaskRunnable(2, this));
            activity.loading = false;
        } catch (IOException e) {
            e.printStackTrace();
            Group_Change_Activity activity = uploader.activity;
            activity.showMessage(activity.getResources().getString(R.string.url_invalid));
            activity.runOnUiThread(new U7(2, this));
            activity.loading = false;
        }
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // Handled like the failure branches of onResponse: the trace is printed, url_invalid is shown, a
        // runnable is posted and loading is cleared.
        e.printStackTrace();
        Group_Change_Activity activity = this.target.activity;
        activity.showMessage(activity.getResources().getString(R.string.url_invalid));
        activity.runOnUiThread(new Q0(2, this));
        activity.loading = false;
    }
}
