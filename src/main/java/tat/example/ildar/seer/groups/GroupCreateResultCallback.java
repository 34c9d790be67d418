/*
 * Handles the server's reply for a LargeImageUpload owner and reports the outcome on that owner's
 * Group_Create_Activity through its client field. The body is read as a JSON array, and only the
 * "result" string of element 0 is checked. Every error path shows the same common error string,
 * posts a runnable to the UI thread and sets uploading to false, so the activity's uploading flag
 * is reset whenever the request does not succeed.
 */
package tat.example.ildar.seer.groups;

import app.callbacks.DispatchRunnable;
import app.listeners.MainTaskRunnable;
import app.listeners.MultiTaskRunnable;
import app.tasks.ErrorUiRunnable;

import com.yandex.mobile.ads.impl.Q0;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

/**
 * Reached with a LargeImageUpload owner. Result "1" hands off to the UI thread. Any other result,
 * an IOException, a JSONException or onFailure() shows the common error and clears uploading.
 */
public final class GroupCreateResultCallback implements Callback {
    public final Group_Create_Activity.LargeImageUpload owner;

    public GroupCreateResultCallback(Group_Create_Activity.LargeImageUpload largeImageUpload) {
        this.owner = largeImageUpload;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            // A false isSuccessful() is rethrown as IOException, so it gets the same message and reset as a
            // transport failure.
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
            ResponseBody body = response.body();
            // body.string() reads the whole body. A null body becomes "", which org.json cannot
            // parse as an array, so it ends in the JSONException branch.
            String str = body != null ? body.string() : "";
            JSONArray jsonArray = new JSONArray(new JSONTokener(str));
            // An empty array "[]" returns here with no message and no UI runnable, and uploading
            // stays as it was.
            if (jsonArray.length() == 0) {
                return;
            }
            // getString throws JSONException when element 0 has no "result" key. The comparison is
            // against the string "1", so a reply like [{"result":"0"}] falls through to the error
            // lines below.
            if (jsonArray.getJSONObject(0).getString("result").equals("1")) {
                this.owner.client.runOnUiThread(new MainTaskRunnable(3, this));
                return;
            }
            this.owner.client.showMessage(this.owner.client.getResources().getString(R.string.common_error_messaage));
            this.owner.client.runOnUiThread(new MultiTaskRunnable(3, this));
            this.owner.client.uploading = false;
        } catch (IOException e) {
            e.printStackTrace();
            this.owner.client.showMessage(this.owner.client.getResources().getString(R.string.common_error_messaage));
            this.owner.client.runOnUiThread(new DispatchRunnable(2, this));
            this.owner.client.uploading = false;
        } catch (JSONException e) {
            e.printStackTrace();
            this.owner.client.showMessage(this.owner.client.getResources().getString(R.string.common_error_messaage));
            Runnable task = new ErrorUiRunnable(3, this);
            this.owner.client.runOnUiThread(task);
            this.owner.client.uploading = false;
        }
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        iOException.printStackTrace();
        this.owner.client.showMessage(this.owner.client.getResources().getString(R.string.common_error_messaage));
        Runnable task = new Q0(3, this);
        this.owner.client.runOnUiThread(task);
        this.owner.client.uploading = false;
    }
}
