/*
 * Checks the "result" of a reply on behalf of a Group_Create_Message_Activity.ImageUploader and
 * carries the groupId, type, progress bar and image view it was built with into the next step. On
 * "1", these four values are handed to a new LargeImageUploader of the same activity; this
 * callback changes none of them. Any other result, a non-success status, a parse error or a
 * transport failure hides the progress bar through hideProgress and shows the common error string.
 */
package tat.example.ildar.seer.groups;

import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class GroupMemberCallback implements Callback {
    public final Group_Create_Message_Activity.ImageUploader owner;
    public final ProgressBar progressBar;
    public final String groupId;
    /**
     * type is only passed on to uploadLargeImage; nothing else in this class reads it.
     */
    public final int type;
    public final ImageView imageView;

    public GroupMemberCallback(int i, ImageView imageView, ProgressBar progressBar, String str, Group_Create_Message_Activity.ImageUploader imageUploader) {
        this.owner = imageUploader;
        this.progressBar = progressBar;
        this.groupId = str;
        this.type = i;
        this.imageView = imageView;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
            ResponseBody body = response.body();
            String str = body != null ? body.string() : "";
            JSONArray jsonArray = new JSONArray(new JSONTokener(str));
            // An empty array returns before hideProgress, so the progress bar is left as it is and
            // no message is shown.
            if (jsonArray.length() == 0) {
                return;
            }
            if (jsonArray.getJSONObject(0).getString("result").equals("1")) {
                // The argument order here is groupId, type, progressBar, imageView, which differs
                // from the constructor's order of type, imageView, progressBar, groupId.
                this.owner.client.new LargeImageUploader().uploadLargeImage(this.groupId, this.type, this.progressBar, this.imageView);
                return;
            }
            Group_Create_Message_Activity.hideProgress(this.owner.client, this.progressBar);
            this.owner.client.showMessage(this.owner.client.getResources().getString(R.string.common_error_messaage));
        } catch (IOException e) {
            e.printStackTrace();
            Group_Create_Message_Activity.hideProgress(this.owner.client, this.progressBar);
            this.owner.client.showMessage(this.owner.client.getResources().getString(R.string.common_error_messaage));
        } catch (JSONException e) {
            e.printStackTrace();
            Group_Create_Message_Activity.hideProgress(this.owner.client, this.progressBar);
            this.owner.client.showMessage(this.owner.client.getResources().getString(R.string.common_error_messaage));
        }
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        iOException.printStackTrace();
        Group_Create_Message_Activity.hideProgress(this.owner.client, this.progressBar);
        this.owner.client.showMessage(this.owner.client.getResources().getString(R.string.common_error_messaage));
    }
}
