/*
 * Checks the "result" of the first JSON element in a reply for a SmallImageUpload owner. On "1",
 * it starts a LargeImageUpload built from the same Group_Create_Activity, the type
 * GroupCreateResultCallback takes as its owner. Any other result, a parse failure or a transport
 * failure shows the common error string, posts a runnable to the UI thread and sets the activity's
 * uploading flag to false. An empty array returns without touching uploading.
 */
package tat.example.ildar.seer.groups;

import app.handlers.ViewHideRunnable;
import app.ui.ActivityTaskRunnable;

import com.yandex.mobile.ads.impl.U7;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class GroupJoinCallback implements Callback {
    public final Group_Create_Activity.SmallImageUpload owner;

    public GroupJoinCallback(Group_Create_Activity.SmallImageUpload smallImageUpload) {
        this.owner = smallImageUpload;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            // A false isSuccessful() is rethrown as IOException, so it shares that error path.
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
            ResponseBody body = response.body();
            // A null body becomes "", which does not parse as a JSON array, so it lands in the
            // JSONException branch.
            String str = body != null ? body.string() : "";
            JSONArray jsonArray = new JSONArray(new JSONTokener(str));
            if (jsonArray.length() == 0) {
                return;
            }
            // A missing "result" key throws JSONException, so that reply takes the error path
            // rather than the silent return.
            if (jsonArray.getJSONObject(0).getString("result").equals("1")) {
                // uploading is not reset on this path; it keeps its value while the next upload
                // runs.
                Group_Create_Activity.LargeImageUpload.upload(this.owner.client.new LargeImageUpload());
                return;
            }
            this.owner.client.showMessage(this.owner.client.getResources().getString(R.string.common_error_messaage));
            this.owner.client.runOnUiThread(new ViewHideRunnable(this, 1));
            this.owner.client.uploading = false;
        } catch (IOException e) {
            e.printStackTrace();
            this.owner.client.showMessage(this.owner.client.getResources().getString(R.string.common_error_messaage));
            this.owner.client.runOnUiThread(new U7(3, this));
            this.owner.client.uploading = false;
        } catch (JSONException e) {
            e.printStackTrace();
            this.owner.client.showMessage(this.owner.client.getResources().getString(R.string.common_error_messaage));
            Runnable task = new ActivityTaskRunnable(3, this);
            this.owner.client.runOnUiThread(task);
            this.owner.client.uploading = false;
        }
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        iOException.printStackTrace();
        this.owner.client.showMessage(this.owner.client.getResources().getString(R.string.common_error_messaage));
        Runnable task = new androidx.activity.b_2(4, this);
        this.owner.client.runOnUiThread(task);
        this.owner.client.uploading = false;
    }
}
