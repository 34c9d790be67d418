package app.listeners;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import device.DeviceIdProvider;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;
import tat.example.ildar.seer.groups.GroupHashTagsListCallback;

public final class HashtagRenameDialogListener implements DialogInterface.OnClickListener {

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
                activity.networkSettingsOpened = false;
                return;
            }
            default: {
                Group_HashTags_List_Activity activity = (Group_HashTags_List_Activity) this.target;
                activity.hideKeyboard();
                if (activity.inputField.getText().toString().length() > 0) {
                    String newName = activity.inputField.getText().toString();
                    if (!newName.equals("0")) {
                        activity.hashtagName = newName;
                        Group_HashTags_List_Activity.SessionHolderA serverRequest = activity.new SessionHolderA();
                        // multipart form with the new hashtag name
                        p6.u_2.a_2 bodyBuilder = new p6.u_2.a_2();
                        bodyBuilder.d(p6.u_2.g);
                        bodyBuilder.a("user_id", DeviceIdProvider.getUserId(activity.getContentResolver()));
                        bodyBuilder.a("hashtag_id", activity.selectedTag);
                        bodyBuilder.a("hashtag_name", activity.hashtagName);
                        p6.u_2 body = bodyBuilder.c();
                        p6.x_2.a_2 requestBuilder = new p6.x_2.a_2();
                        B1.z_2.b(new StringBuilder(), activity.baseUrl, "groups/hashtags/change_hashtag_name.php", requestBuilder);
                        requestBuilder.c("POST", body);
                        p6.x_2 httpRequest = requestBuilder.a();
                        okhttp3.OkHttpClient client = serverRequest.httpClient;
                        I4.s_2.a(client, client, httpRequest, false).e(new GroupHashTagsListCallback(serverRequest));
                    }
                }
                dialogInterface.cancel();
                return;
            }
        }
    }
}
