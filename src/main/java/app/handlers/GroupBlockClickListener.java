/*
 * Handles a two-item dialog for the group held in the activity's selectedGroupId. Index 0 posts a
 * multipart form with the user and group ids to the group report endpoint. Index 1 checks
 * isGroupBlocked. If the group is not blocked, it adds the id to the blockgroupid string set in
 * preferences and blanks the group header. If it is blocked, it removes the id from that set and
 * refreshes the content. Any other index does nothing.
 */
package app.handlers;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import tat.example.ildar.seer.groups.ClearChatCallback;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import urls.UrlBuilder;

public final class GroupBlockClickListener implements DialogInterface.OnClickListener {
    public final Group_Messages_List_Activity.GroupInfoAdapter.GroupInfoHolder holder;
    public final Group_Messages_List_Activity activity;

    public GroupBlockClickListener(Group_Messages_List_Activity activity, Group_Messages_List_Activity.GroupInfoAdapter.GroupInfoHolder holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ArrayList<Group_Messages_List_Activity.Message2> messages = Group_Messages_List_Activity.messages;
        if (which == 0) {
            // report the selected group
            this.activity.playClickSound();
            // This request object supplies the OkHttpClient and is handed to ClearChatCallback,
            // which receives the server reply.
            Group_Messages_List_Activity.LeaveGroupRequest clearHolder = this.activity.new LeaveGroupRequest();
            MultipartBody.Builder formBuilder = new MultipartBody.Builder();
            formBuilder.setType(MultipartBody.FORM);
            formBuilder.addFormDataPart("user_id", this.activity.getUserId());
            formBuilder.addFormDataPart("group_id", this.activity.selectedGroupId);
            MultipartBody form = formBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            UrlBuilder.setUrl(new StringBuilder(), this.activity.baseUrl, "groups/report_group.php", requestBuilder);
            requestBuilder.method("POST", form);
            Request request = requestBuilder.build();
            OkHttpClient client = clearHolder.client;
            // enqueue runs the call asynchronously, so onClick returns at once and the reply
            // arrives on an OkHttp thread.
            client.newCall(request).enqueue(new ClearChatCallback(clearHolder));
        } else if (which == 1) {
            this.activity.playClickSound();
            if (!this.activity.isGroupBlocked(this.activity.selectedGroupId)) {
                String groupId = this.activity.selectedGroupId;
                // An existing set is copied into a new HashSet and extended, while a missing key
                // stores a one-element set. Adding an id already present leaves the set unchanged.
                if (this.activity.prefs.contains("blockgroupid")) {
                    HashSet blockedIds = new HashSet((Collection) androidx.appcompat.widget.i0_2.b(this.activity.prefs, "blockgroupid"));
                    blockedIds.add(groupId);
                    androidx.appcompat.widget.h0_2.b(this.activity.prefs, "blockgroupid", blockedIds);
                } else {
                    HashSet blockedIds = new HashSet();
                    blockedIds.add(groupId);
                    androidx.appcompat.widget.h0_2.b(this.activity.prefs, "blockgroupid", blockedIds);
                }

                // After the preference write, the activity reloads its blocked list, leaves the
                // loading state and hides the progress bar and join button before the messages are
                // cleared.
                this.activity.loadBlockedGroups();
                this.activity.loading = false;
                this.activity.progressBar.setVisibility(View.GONE);
                this.activity.joinButton.setVisibility(View.GONE);
                ArrayList<Group_Messages_List_Activity.Message2> shownMessages = Group_Messages_List_Activity.messages;
                if (shownMessages != null) {
                    shownMessages.clear();
                }

                // A new ConcatAdapter is set, with the group-info adapter first and the message
                // adapter second, so the list redraws with the header and the now empty messages.
                RecyclerView.Adapter[] adapters = new RecyclerView.Adapter[2];
                adapters[0] = this.activity.groupInfoAdapter;
                adapters[1] = this.activity.messageAdapter;
                ConcatAdapter concatAdapter = new ConcatAdapter(adapters);
                this.activity.recyclerView.setAdapter(concatAdapter);
                // The header is reset: every text is blanked, both avatars are set to one drawable
                // and hidden, and the join button is shown with a new label.
                this.holder.joinButton.setText(this.activity.getResources().getString(2131886689));
                this.holder.subtitleText.setText("");
                this.holder.readMoreText.setText("");
                this.holder.ownerLabel.setText("");
                this.holder.inviteText.setText("");
                this.holder.titleText.setText("");
                this.holder.descriptionText.setText("");
                this.holder.avatarImage.setImageResource(2131230898);
                this.holder.ownerAvatar.setImageResource(2131230898);
                this.holder.avatarImage.setVisibility(View.GONE);
                this.holder.ownerAvatar.setVisibility(View.GONE);
                this.holder.memberCountText.setText("");
                this.holder.postCountText.setText("");
                this.holder.ownerName.setText("");
                this.holder.joinButton.setVisibility(View.VISIBLE);
            } else {
                String unblockedId = this.activity.selectedGroupId;
                // Unblocking writes preferences only when the key exists; removing an id not in
                // the set leaves it unchanged. This branch writes through the editor directly with
                // apply.
                if (this.activity.prefs.contains("blockgroupid")) {
                    HashSet blockedIds = new HashSet((Collection) androidx.appcompat.widget.i0_2.b(this.activity.prefs, "blockgroupid"));
                    blockedIds.remove(unblockedId);
                    this.activity.prefs.edit().putStringSet("blockgroupid", blockedIds).apply();
                    this.activity.loadBlockedGroups();
                }

                // refreshContent runs whether or not the key existed.
                this.activity.refreshContent();
            }
        } else {
            this.activity.getClass();
        }
    }
}
