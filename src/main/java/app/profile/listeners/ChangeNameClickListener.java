/*
 * Dialog confirm handler for renaming the current user. It reads the activity's input field and
 * rejects empty text, the text of one string resource and the literal "0". Otherwise it stores the
 * name in userName and posts user_id and user_name as a multipart form to change_my_name.php under
 * serverUrl. The request goes out on the client of a new ProfileCreateHolder, with
 * ProfileTextCallback handling the reply, and the dialog is cancelled whether or not anything was
 * sent.
 */
package app.profile.listeners;

import android.content.DialogInterface;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import urls.UrlBuilder;

import tat.example.ildar.seer.profile.ProfileTextCallback;
import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class ChangeNameClickListener implements DialogInterface.OnClickListener {
    public final My_Profile_Activity activity;
    public ChangeNameClickListener(My_Profile_Activity activity) { this.activity = activity; }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int initialState = My_Profile_Activity.INITIAL_STATE;
        final My_Profile_Activity activity$this = activity;
        activity$this.playClickSound();
        if (activity$this.inputText.getText().toString().length() > 0) {
            String enteredName = activity$this.inputText.getText().toString();
            if (!enteredName.equals(activity$this.getResources().getString(2131886131)) && !enteredName.equals("0")) {
                // userName is set before the request is sent, not when the reply arrives.
                activity$this.userName = enteredName;
                // Inner-class instance bound to this activity; its client sends the request below.
                My_Profile_Activity.ProfileCreateHolder holder = activity$this.new ProfileCreateHolder();
                MultipartBody.Builder formBuilder = new MultipartBody.Builder();
                formBuilder.setType(MultipartBody.FORM);
                formBuilder.addFormDataPart("user_id", activity$this.getUserId());
                formBuilder.addFormDataPart("user_name", enteredName);
                MultipartBody body = formBuilder.build();
                Request.Builder requestBuilder = new Request.Builder();
                UrlBuilder.applyUrl(new StringBuilder(), activity$this.serverUrl, "users/profiles/change_my_name.php", requestBuilder);
                requestBuilder.method("POST", body);
                Request request = requestBuilder.build();
                OkHttpClient client = holder.client;
                // The call runs asynchronously, and ProfileTextCallback gets the result through
                // holder.
                client.newCall(request).enqueue(new ProfileTextCallback(holder));
            }
        }
        dialog.cancel();
    }
}
