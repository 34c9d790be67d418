/*
 * Dialog button handler shared by two screens, with the type field choosing the behaviour. Type 0
 * treats the target as Main_Activity, plays the click sound, calls loadUserInfo with "likeapp" and
 * true, and cancels the dialog. Any other type treats it as Group_HashTags_List_Activity and,
 * unless that activity is finishing, posts a multipart form with the device id and the selected
 * tag to the hashtag-delete script, handing the reply to GroupHashTagsListThirdCallback.
 */
package app.listeners;

import android.content.DialogInterface;

import java.util.ArrayList;

import device.DeviceIdProvider;
import urls.UrlBuilder;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.GroupHashTagsListThirdCallback;
import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;

import okhttp3.MultipartBody;
import okhttp3.Request;

public final class DialogActionListener2 implements DialogInterface.OnClickListener {
    public final int type;
    public final androidx.fragment.app.FragmentActivity target;

    public DialogActionListener2(androidx.fragment.app.FragmentActivity target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int type = this.type;
        androidx.fragment.app.FragmentActivity target = this.target;
        switch (type) {
            case 0:
                // If the listener was built with type 0 for a different activity, this cast throws
                // ClassCastException.
                Main_Activity activity = (Main_Activity) target;
                int none = Main_Activity.NONE;
                activity.playClickSound();
                activity.loadUserInfo("likeapp", true);
                dialog.cancel();
                break;
            default:
                Group_HashTags_List_Activity activity2 = (Group_HashTags_List_Activity) target;
                ArrayList tags = Group_HashTags_List_Activity.hashTags;
                if (!activity2.isFinishing()) {
                    // A new SessionHolderC is made for each click; its httpClient sends the
                    // request, and the same holder is given to the callback.
                    Group_HashTags_List_Activity.SessionHolderC sessionHolder = activity2.new SessionHolderC();
                    MultipartBody.Builder builder = new MultipartBody.Builder();
                    builder.setType(MultipartBody.FORM);
                    builder.addFormDataPart("user_id", DeviceIdProvider.getDeviceId(activity2.getContentResolver()));
                    builder.addFormDataPart("hashtag_id", activity2.selectedTag);
                    MultipartBody body = builder.build();
                    Request.Builder requestBuilder = new Request.Builder();
                    UrlBuilder.applyUrl(new StringBuilder(), activity2.baseUrl, "groups/hashtags/delete_hashtag.php", requestBuilder);
                    requestBuilder.method("POST", body);
                    Request request = requestBuilder.build();
                    okhttp3.OkHttpClient client = sessionHolder.httpClient;
                    // enqueue runs the call asynchronously, so onClick returns at once; on this
                    // path the dialog is left as it is.
                    client.newCall(request).enqueue(new GroupHashTagsListThirdCallback(sessionHolder));
                    break;
                }
                break;
        }
    }
}
