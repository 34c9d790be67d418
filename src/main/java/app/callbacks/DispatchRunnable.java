package app.callbacks;

import android.app.ProgressDialog;

import http.ApiCall;
import http.FormBody;
import http.HttpRequest;
import httpcall.HttpCall;
import tat.example.ildar.seer.cities.City_Create_Message_Activity;
import tat.example.ildar.seer.cities.MessageSendCallback;
import tat.example.ildar.seer.groups.GroupCreateResultCallback;
import tat.example.ildar.seer.groups.Group_Change_Activity;
import tat.example.ildar.seer.profile.OtherProfileCallback;
import urls.UrlHelper;

/**
 * kind picks the cast of target: 0 finishes a large-image upload, 1 shows the group loading view,
 * 2 and any other value hide a progress view.
 */
public final class DispatchRunnable implements Runnable {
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
                ApiCall call = new ApiCall();
                FormBody.FormBuilder formBuilder = new FormBody.FormBuilder();
                formBuilder.setType(FormBody.FORM);
                formBuilder.add("user_id", activity.getUserId());
                formBuilder.add("message_id", activity.imageName);
                formBuilder.add("vip_status", activity.vipStatus);
                FormBody body = formBuilder.build();
                HttpRequest.HttpRequestBuilder httpRequestBuilder = new HttpRequest.HttpRequestBuilder();
                UrlHelper.setUrl(new StringBuilder(), activity.serverName, "cities/messages/set_image_status.php", httpRequestBuilder);
                httpRequestBuilder.method("POST", body);
                HttpRequest request = httpRequestBuilder.build();
                // The status request is fire-and-forget. AdUnitMatcher ignores the response and
                // only prints failures, and the activity finishes without waiting.
                new HttpCall(call, request, false).enqueue(new AdUnitMatcher());
                ProgressDialog progressDialog = host.progressDialog;
                // The progress dialog is hidden before the message is shown and finish() is
                // called.
                City_Create_Message_Activity.hideProgressDialog(host.activity, progressDialog);
                activity.showError(activity.getResources().getString(2131886798));
                activity.finish();
                break;
            case 1:
                Group_Change_Activity.GroupNotifyHolder holder = (Group_Change_Activity.GroupNotifyHolder)target;
                // 0 is View.VISIBLE.
                holder.activity.progressBar.setVisibility(0);
                break;
            case 2:
                GroupCreateResultCallback createCallback = (GroupCreateResultCallback)target;
                // 4 is View.INVISIBLE.
                createCallback.owner.activity.progressBar.setVisibility(4);
                break;
            default:
                OtherProfileCallback profileCallback = (OtherProfileCallback)target;
                profileCallback.holder.activity.loadingBar.setVisibility(4);
        }

    }
}
