package app.listeners;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import app.util.DeviceIdProvider;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;
import tat.example.ildar.seer.groups.HashtagRenameCallback;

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
                if (activity.hashtagNameInput.getText().toString().length() > 0) {
                    String newName = activity.hashtagNameInput.getText().toString();
                    if (!newName.equals("0")) {
                        activity.hashtagName = newName;
                        Group_HashTags_List_Activity.ServerRequest serverRequest = activity.new ServerRequest();
                        // multipart form with the new hashtag name
                        p6.u_2.a_2 bodyBuilder = new p6.u_2.a_2();
                        bodyBuilder.d(p6.u_2.g);
                        bodyBuilder.a("user_id", DeviceIdProvider.getUserId(activity.getContentResolver()));
                        bodyBuilder.a("hashtag_id", activity.hashtagId);
                        bodyBuilder.a("hashtag_name", activity.hashtagName);
                        p6.u_2 body = bodyBuilder.c();
                        p6.x_2.a_2 requestBuilder = new p6.x_2.a_2();
                        B1.z_2.b(new StringBuilder(), activity.serverUrl, "groups/hashtags/change_hashtag_name.php", requestBuilder);
                        requestBuilder.c("POST", body);
                        p6.x_2 httpRequest = requestBuilder.a();
                        p6.v_2 client = serverRequest.client;
                        I4.s_2.a(client, client, httpRequest, false).e(new HashtagRenameCallback(serverRequest));
                    }
                }
                dialogInterface.cancel();
                return;
            }
        }
    }
}
