package tat.example.ildar.seer.groups;

import app.listeners.PaymentOrGroupRunnable;
import p6.B_2;
import p6.D_2;
import p6.f_2;
import tat.example.ildar.seer.R;
import app.ui.MultiTaskRunnable;
import app.ui.ServiceTaskRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

/**
 * Reports the result for a GroupSmallImageUploader. On acceptance it goes on to the group image
 * upload instead of finishing.
 */
public final class GroupChangeRetryCallback implements f_2 {
    public final Group_Change_Activity.GroupSmallImageUploader target;

    public GroupChangeRetryCallback(Group_Change_Activity.GroupSmallImageUploader uploader) {
        this.target = uploader;
    }

    @Override
    public final void a(B_2 response) {
        Group_Change_Activity.GroupSmallImageUploader uploader = this.target;

        try {
            // A false d() becomes an IOException and so shares the IOException branch.
            if (!response.d()) {
                throw new IOException("Unexpected code " + response);
            }

            D_2 body = response.i;
            String text = body != null ? body.f() : "";

            JSONArray array = new JSONArray(new JSONTokener(text));
            // An empty array returns with no message and leaves loading unchanged.
            if (array.length() == 0) {
                return;
            }

            // Only the first element's "result" is checked, and only "1" counts as accepted.
            if (array.getJSONObject(0).getString("result").equals("1")) {
                // Acceptance starts a new GroupImageUploader on the same activity. loading is not
                // cleared on this path, unlike on the failure paths.
                Group_Change_Activity.GroupImageUploader.uploadGroupImage(uploader.activity.new GroupImageUploader());
                return;
            }

            // Any other result, a bad response or unparsable text shows url_invalid and clears
            // loading.
            Group_Change_Activity activity = uploader.activity;
            activity.showMessage(activity.getResources().getString(R.string.url_invalid));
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
    public final void d(IOException e) {
        e.printStackTrace();
        Group_Change_Activity activity = this.target.activity;
        activity.showMessage(activity.getResources().getString(R.string.url_invalid));
        activity.runOnUiThread(new ServiceTaskRunnable(2, this));
        activity.loading = false;
    }
}
