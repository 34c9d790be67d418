/*
 * Handles the two items of a message options dialog on the city messages screen. Position 0
 * reports the selected message by posting the user id, the activity's messageId and VIP status.
 * CityMessageErrorCallback handles the reply. Position 1 adds userId to, or removes it from, the
 * set stored under the blockuserid preference, chosen by blocked. It then reloads the activity's
 * blocked list.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import java.util.Collection;
import java.util.HashSet;

import okhttp3.MultipartBody;
import okhttp3.Request;
import tat.example.ildar.seer.cities.CityMessageErrorCallback;
import tat.example.ildar.seer.cities.City_Messages_List_Activity;
import urls.UrlHelper;

public final class MessageReportDialogListener implements DialogInterface.OnClickListener {
    public final City_Messages_List_Activity activity;
    /**
     * True makes position 1 remove userId from the set; false makes it add userId.
     */
    public final boolean blocked;
    public final String userId;

    public MessageReportDialogListener(City_Messages_List_Activity activity, boolean blocked, String userId) {
        this.activity = activity;
        this.blocked = blocked;
        this.userId = userId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int position) {
        City_Messages_List_Activity activity = this.activity;
        HashSet blockedSet;
        if (position == 0) {
            activity.playClickSound();
            // A new inner ListClientHolder supplies the OkHttpClient and is also handed to the
            // callback.
            City_Messages_List_Activity.ListClientHolder clientHolder = activity.new ListClientHolder();
            MultipartBody.Builder formBuilder = new MultipartBody.Builder();
            formBuilder.setType(MultipartBody.FORM);
            formBuilder.addFormDataPart("user_id", activity.getUserId());
            formBuilder.addFormDataPart("message_id", activity.messageId);
            formBuilder.addFormDataPart("vip_status", String.valueOf(activity.vipStatus));
            MultipartBody body = formBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            UrlHelper.setUrl(new StringBuilder(), activity.server_link, "cities/messages/report_message.php", requestBuilder);
            requestBuilder.method("POST", body);
            Request httpRequest = requestBuilder.build();
            okhttp3.OkHttpClient client = clientHolder.client;
            client.newCall(httpRequest).enqueue(new CityMessageErrorCallback(clientHolder));
        } else if (position == 1) {
            SharedPreferences preferences;
            if (this.blocked) {
                // Unblocking when no set is stored does nothing.
                if (activity.preferences.contains("blockuserid")) {
                    // A copy is edited, leaving the set returned by i0_2.b untouched.
                    blockedSet = new HashSet<>((Collection) androidx.appcompat.widget.i0_2.b(activity.preferences, "blockuserid"));
                    blockedSet.remove(this.userId);
                    activity.preferences.edit().putStringSet("blockuserid", blockedSet).apply();
                    activity.loadBlockedUsers();
                }
            } else if (activity.preferences.contains("blockuserid")) {
                blockedSet = new HashSet<>((Collection) androidx.appcompat.widget.i0_2.b(activity.preferences, "blockuserid"));
                // Adding an id that is already present leaves the set unchanged.
                blockedSet.add(this.userId);
                preferences = activity.preferences;
                String key = "blockuserid";
                androidx.appcompat.widget.h0_2.b(preferences, key, blockedSet);
                activity.loadBlockedUsers();
            } else {
                // Blocking when no set is stored starts a new one-element set.
                blockedSet = new HashSet<>();
                blockedSet.add(this.userId);
                preferences = activity.preferences;
                String key = "blockuserid";
                androidx.appcompat.widget.h0_2.b(preferences, key, blockedSet);
                activity.loadBlockedUsers();
            }
        }

    }
}
