/*
 * Runs one of four actions chosen by kind, with target cast to the type that kind expects. Kind 0
 * ends the large image upload flow for a new city message. It posts a status update without
 * waiting for the reply, hides the progress dialog, shows a message and closes the activity. Kinds
 * 1 and 2 show or hide a group screen's progress bar. Any other kind hides the loading bar reached
 * through an OtherProfileCallback holder. Every branch touches views, so this must run on the UI
 * thread.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.view.View;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import tat.example.ildar.seer.cities.City_Create_Message_Activity;
import tat.example.ildar.seer.cities.MessageSendCallback;
import tat.example.ildar.seer.groups.GroupCreateResultCallback;
import tat.example.ildar.seer.groups.Group_Change_Activity;
import tat.example.ildar.seer.profile.OtherProfileCallback;
import urls.UrlHelper;

public final class DispatchRunnable implements Runnable {
    /**
     * 0, 1 and 2 select their own cases; every other value selects the profile case.
     */
    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch(kind) {
            case 0:
                MessageSendCallback uploadCallback = (MessageSendCallback)target;
                City_Create_Message_Activity.LargeImageUploader host = uploadCallback.host;

                City_Create_Message_Activity activity = host.activity;
                // A new OkHttpClient is built for this single request.
                OkHttpClient call = new OkHttpClient();
                MultipartBody.Builder formBuilder = new MultipartBody.Builder();
                formBuilder.setType(MultipartBody.FORM);
                // The form sends the user id, the activity's imageName as message_id, and
                // vipStatus.
                formBuilder.addFormDataPart("user_id", activity.getUserId());
                formBuilder.addFormDataPart("message_id", activity.imageName);
                formBuilder.addFormDataPart("vip_status", activity.vipStatus);
                MultipartBody body = formBuilder.build();
                Request.Builder httpRequestBuilder = new Request.Builder();
                UrlHelper.setUrl(new StringBuilder(), activity.serverName, "cities/messages/set_image_status.php", httpRequestBuilder);
                httpRequestBuilder.method("POST", body);
                Request request = httpRequestBuilder.build();
                // enqueue does not block, so the steps below run at once, and AdUnitMatcher only
                // prints failures.
                call.newCall(request).enqueue(new AdUnitMatcher());
                ProgressDialog progressDialog = host.progressDialog;
                // The progress dialog is hidden and the activity finished right after enqueue, so
                // the request can outlive the screen.
                City_Create_Message_Activity.hideProgressDialog(host.activity, progressDialog);
                activity.showError(activity.getResources().getString(2131886798));
                activity.finish();
                break;
            case 1:
                Group_Change_Activity.GroupNotifyHolder holder = (Group_Change_Activity.GroupNotifyHolder)target;
                holder.activity.progressBar.setVisibility(View.VISIBLE);
                break;
            case 2:
                GroupCreateResultCallback createCallback = (GroupCreateResultCallback)target;
                // Case 1 shows this same kind of bar and case 2 hides it.
                createCallback.owner.activity.progressBar.setVisibility(View.INVISIBLE);
                break;
            default:
                OtherProfileCallback profileCallback = (OtherProfileCallback)target;
                profileCallback.holder.activity.loadingBar.setVisibility(View.INVISIBLE);
        }

    }
}
