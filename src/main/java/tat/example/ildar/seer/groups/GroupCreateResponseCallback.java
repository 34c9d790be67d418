/*
 * Handles the server's reply to a group-creation request on the HTTP client's callback thread.
 * onResponse requires a successful status, reads the body as a JSON array and looks only at the
 * first element's "result" field. A result of "1" hides the progress bar and posts view updates
 * for the avatar and banner to the UI thread. Any other result, a bad status, an unreadable body
 * or a JSON error shows the same resource string through the activity's showMessage. The uploader
 * and the three views are fixed at construction and are only read afterwards.
 */
package tat.example.ildar.seer.groups;

import app.handlers.ShowViewRunnable;
import app.handlers.ViewActionRunnable;

import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class GroupCreateResponseCallback implements Callback {
    /**
     * Every branch of onResponse reaches the screen through this object's activity field.
     */
    public final Group_Create_Message_Activity
            .VideoUploader
            activityCallback;

    public final ProgressBar progressBar;

    public final ImageView avatarView;

    public final ImageView bannerView;

    public GroupCreateResponseCallback(
            Group_Create_Message_Activity.VideoUploader activityCallback,
            ProgressBar progressBar,
            ImageView avatarView,
            ImageView bannerView
    ) {
        this.activityCallback = activityCallback;
        this.progressBar = progressBar;
        this.avatarView = avatarView;
        this.bannerView = bannerView;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Starts empty so that a missing body still goes through JSON parsing: new JSONArray on ""
        // throws JSONException, which ends in the error message instead of a null dereference.
        String resultText = "";
        Group_Create_Message_Activity.VideoUploader uploader = this.activityCallback;
        try {
            if (!response.isSuccessful()) {
                // Turning a non-success status into an IOException lets one catch block show the
                // error message for both bad status codes and failed body reads.
                throw new IOException("Unexpected code " +
                        response);
            } else {
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    resultText = responseBody.string();
                }
                JSONArray jsonPayload =
                        new JSONArray(new JSONTokener(resultText));
                // An empty array returns silently: no message is shown and the progress bar is
                // left as it is.
                if (jsonPayload.length() == 0) {
                    return;
                }
                JSONObject messageJsonObj = jsonPayload.getJSONObject(0);
                // getString throws JSONException when the key is missing, so an element without
                // "result" also leads to the error message.
                String operationResult = messageJsonObj.getString("result");
                if (operationResult.equals("1")) {
                    Group_Create_Message_Activity activity = uploader.activity;
                    Group_Create_Message_Activity.hideProgressBar(activity, progressBar);
                    ImageView avatar = this.avatarView;
                    // View changes are posted with runOnUiThread because this method runs off the
                    // main thread; the avatar runnable gets 0 and the view, and the banner
                    // runnable gets only the view.
                    activity.runOnUiThread(
                            new ViewActionRunnable(0, avatar));
                    ImageView banner = this.bannerView;
                    activity.runOnUiThread(
                            new ShowViewRunnable(banner));
                } else {
                    Group_Create_Message_Activity activity = uploader.activity;
                    String text = activity
                            .getResources()
                            .getString(2131886772);
                    activity.showMessage(text);
                }
            }
        } catch (IOException ioExcep) {
            ioExcep.printStackTrace();
            Group_Create_Message_Activity activity = uploader.activity;
            String text =
                    activity.getResources()
                            .getString(2131886772);
            activity.showMessage(text);
        } catch (JSONException jsonExcep) {
            jsonExcep.printStackTrace();
            Group_Create_Message_Activity activity = uploader.activity;
            String text =
                    activity.getResources()
                            .getString(2131886772);
            activity.showMessage(text);
        }
    }

    @Override
    public final void onFailure(Call httpCall, IOException call) {
        call.printStackTrace();
        Log.d("ggg",
                call.toString());
    }

}
