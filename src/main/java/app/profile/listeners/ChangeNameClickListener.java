package app.profile.listeners;

import android.content.DialogInterface;

import http.FormBody;
import http.HttpClient;
import http.HttpRequest;

import calls.ApiCall;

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
        // The click sound plays even when the entered name is rejected.
        activity$this.playClickSound();
        // Empty input sends nothing but still closes the dialog below.
        if (activity$this.inputText.getText().toString().length() > 0) {
            String enteredName = activity$this.inputText.getText().toString();
            // The default-name string resource and "0" are not accepted as names.
            if (!enteredName.equals(activity$this.getResources().getString(2131886131)) && !enteredName.equals("0")) {
                // userName is set before the request is sent, whatever its outcome.
                activity$this.userName = enteredName;
                My_Profile_Activity.ProfileCreateHolder holder = activity$this.new ProfileCreateHolder();
                FormBody.FormBuilder formBuilder = new FormBody.FormBuilder();
                formBuilder.setType(FormBody.FORM);
                formBuilder.addPart("user_id", activity$this.getUserId());
                formBuilder.addPart("user_name", enteredName);
                FormBody body = formBuilder.build();
                HttpRequest.HttpRequestBuilder requestBuilder = new HttpRequest.HttpRequestBuilder();
                UrlBuilder.applyUrl(new StringBuilder(), activity$this.serverUrl, "users/profiles/change_my_name.php", requestBuilder);
                requestBuilder.method("POST", body);
                HttpRequest request = requestBuilder.build();
                HttpClient client = holder.client;
                // The call runs asynchronously, and ProfileTextCallback gets the result through
                // holder.
                ApiCall.newCall(client, client, request, false).enqueue(new ProfileTextCallback(holder));
            }
        }
        // Runs for every click, including rejected or empty names.
        dialog.cancel();
    }
}
