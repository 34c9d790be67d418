/*
 * Checks the "result" of a reply for a Group_Create_Message_Activity.LargeImageUploader, using the
 * progress bar and image view it was built with. On "1", a MessageSendProgressRunnable holding
 * this callback, the bar and the image view is posted to the UI thread. Every other outcome, an
 * empty array included, shows the common error string and calls hideProgress with the same bar, so
 * the bar is hidden on each path that does not succeed.
 */
package tat.example.ildar.seer.groups;

import app.handlers.MessageSendProgressRunnable;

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

public final class ImageUploadCallback implements Callback {
    public final Group_Create_Message_Activity.LargeImageUploader owner;
    public final ProgressBar progressBar;
    public final ImageView imageView;

    public ImageUploadCallback(Group_Create_Message_Activity.LargeImageUploader largeImageUploader, ProgressBar progressBar, ImageView imageView) {
        this.owner = largeImageUploader;
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            // A false isSuccessful() is rethrown as IOException, so it takes the same message-and-hide path.
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
            ResponseBody body = response.body();
            // A null body becomes "", which does not parse as a JSON array, so it takes the
            // JSONException branch from the parse rather than the empty-array throw below.
            String str = body != null ? body.string() : "";
            JSONArray jsonArray = new JSONArray(new JSONTokener(str));
            // An empty array is rethrown as JSONException, so it takes the same message-and-hide
            // path.
            if (jsonArray.length() == 0) {
                throw new JSONException("Empty response");
            }
            // A missing "result" key throws JSONException and takes the same error path. The
            // comparison is against the string "1", so [{"result":"2"}] shows the error.
            if (jsonArray.getJSONObject(0).getString("result").equals("1")) {
                // Only this branch posts to the UI thread; the error branches call showMessage and
                // hideProgress directly from the callback.
                this.owner.client.runOnUiThread(new MessageSendProgressRunnable(this, this.progressBar, this.imageView));
            } else {
                this.owner.client.showMessage(this.owner.client.getResources().getString(R.string.common_error_messaage));
                Group_Create_Message_Activity.hideProgress(this.owner.client, this.progressBar);
            }
        } catch (IOException e) {
            e.printStackTrace();
            this.owner.client.showMessage(this.owner.client.getResources().getString(R.string.common_error_messaage));
            Group_Create_Message_Activity.hideProgress(this.owner.client, this.progressBar);
        } catch (JSONException e) {
            e.printStackTrace();
            this.owner.client.showMessage(this.owner.client.getResources().getString(R.string.common_error_messaage));
            Group_Create_Message_Activity.hideProgress(this.owner.client, this.progressBar);
        }
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        iOException.printStackTrace();
        Group_Create_Message_Activity.hideProgress(this.owner.client, this.progressBar);
        this.owner.client.showMessage(this.owner.client.getResources().getString(R.string.common_error_messaage));
    }
}
