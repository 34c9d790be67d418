/*
 * Handles a dialog button for one of two screens, chosen by mode. In mode 0 it cancels a dialog on
 * Main_Activity and clears networkSettingsOpened. In any other mode it reads
 * Group_HashTags_List_Activity.inputField. If the text is non-empty and not "0", it stores the
 * text in hashtagName and posts it with the user id and selectedTag as a multipart form.
 * GroupHashTagsListCallback handles the reply. Both branches cancel the dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import device.DeviceIdProvider;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;
import tat.example.ildar.seer.groups.GroupHashTagsListCallback;

import okhttp3.MultipartBody;
import okhttp3.Request;
import urls.UrlBuilder;

public final class HashtagRenameDialogListener implements DialogInterface.OnClickListener {

    /**
     * Mode 0 expects target to be a Main_Activity; any other value expects a
     * Group_HashTags_List_Activity. A mismatch fails at the cast with ClassCastException.
     */
    public final int mode;

    public final FragmentActivity target;

    public HashtagRenameDialogListener(FragmentActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0: {
                Main_Activity activity = (Main_Activity) this.target;
                activity.loadAdsIfEnabled();
                dialogInterface.cancel();
                // The flag is cleared only after the dialog has been cancelled.
                activity.networkSettingsOpened = false;
                return;
            }
            default: {
                Group_HashTags_List_Activity activity = (Group_HashTags_List_Activity) this.target;
                // The keyboard is hidden before the input is read.
                activity.hideKeyboard();
                // Empty text skips the request, but the dialog is still cancelled further down.
                if (activity.inputField.getText().toString().length() > 0) {
                    String newName = activity.inputField.getText().toString();
                    // The literal "0" is refused as a name. For example, typing "0" sends nothing
                    // and leaves hashtagName unchanged.
                    if (!newName.equals("0")) {
                        // hashtagName must be set before the form is built, because the form reads
                        // the name from the activity field and not from newName.
                        activity.hashtagName = newName;
                        // A new SessionHolderA is made for each rename; its httpClient sends the
                        // call, and the holder itself is handed to the reply callback.
                        Group_HashTags_List_Activity.SessionHolderA serverRequest = activity.new SessionHolderA();
                        // multipart form with the new hashtag name
                        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
                        bodyBuilder.setType(MultipartBody.FORM);
                        bodyBuilder.addFormDataPart("user_id", DeviceIdProvider.getUserId(activity.getContentResolver()));
                        bodyBuilder.addFormDataPart("hashtag_id", activity.selectedTag);
                        bodyBuilder.addFormDataPart("hashtag_name", activity.hashtagName);
                        MultipartBody body = bodyBuilder.build();
                        Request.Builder requestBuilder = new Request.Builder();
                        // UrlBuilder is given baseUrl, the relative script path and requestBuilder
                        // before the POST method and body are attached.
                        UrlBuilder.setUrl(new StringBuilder(), activity.baseUrl, "groups/hashtags/change_hashtag_name.php", requestBuilder);
                        requestBuilder.method("POST", body);
                        Request httpRequest = requestBuilder.build();
                        okhttp3.OkHttpClient client = serverRequest.httpClient;
                        // enqueue does not block, so onClick cancels the dialog before the server
                        // answers.
                        client.newCall(httpRequest).enqueue(new GroupHashTagsListCallback(serverRequest));
                    }
                }
                // This is reached on every path of the branch, including empty or "0" input.
                dialogInterface.cancel();
                return;
            }
        }
    }
}
