/*
 * Handles two clicks chosen by kind, reading the three constructor objects differently per kind.
 * Kind 0 belongs to the terms dialog on Main_Activity, where target is the activity, extra the
 * checkbox and dialog the AlertDialog. Any other kind belongs to a group info row, where target is
 * the GroupInfoAdapter, extra the GroupInfo and dialog the row holder. The row click opens an
 * options menu whose items depend on whether the current user owns the group.
 */
package app.listeners;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import java.util.ArrayList;

import app.handlers.GroupBlockClickListener;
import app.handlers.GroupMenuClickListener;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class TermsCheckClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;
    public final Object dialog;

    public TermsCheckClickListener(int kind, Object target, Object extra, Object dialog) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // The local names shift the fields: target holds the dialog or row holder, checkboxObj
        // holds extra, and titleObj holds the constructor's target.
        Object target = this.dialog;
        Object checkboxObj = this.extra;
        Object titleObj = this.target;
        switch (kind) {
            case 0: {
                Main_Activity activity = (Main_Activity) titleObj;
                CompoundButton checkBox = (CheckBox) checkboxObj;
                AppCompatDialog alert = (AlertDialog) target;
                activity.getClass();
                // An unchecked box leaves the dialog open and only shows the toast. A checked one
                // closes it, shows the input dialog and sends the termsofuse request.
                if (checkBox.isChecked()) {
                    alert.dismiss();
                    activity.showInputDialog();
                    activity.sendRequest(1, "termsofuse");
                } else {
                    activity.showToastAsync(activity.getResources().getString(R.string.please_check_boxes));
                }
                return;
            }
            default: {
                Group_Messages_List_Activity.GroupInfoAdapter membersAdapter =
                        (Group_Messages_List_Activity.GroupInfoAdapter) titleObj;
                Group_Messages_List_Activity.GroupInfo info =
                        (Group_Messages_List_Activity.GroupInfo) checkboxObj;
                Group_Messages_List_Activity.GroupInfoAdapter.GroupInfoHolder row =
                        (Group_Messages_List_Activity.GroupInfoAdapter.GroupInfoHolder) target;
                membersAdapter.getClass();
                ArrayList<Group_Messages_List_Activity.Message2> messages = Group_Messages_List_Activity.messages;
                Group_Messages_List_Activity activity = membersAdapter.outer;
                activity.playClickSound();
                // Ownership is decided by comparing the current user id with info.avatarName
                // through equals, which is called on the id. The owner gets delete and edit items,
                // handled by GroupMenuClickListener with the group id.
                if (activity.getUserId().equals(info.avatarName)) {
                    String groupId = activity.groupId;
                    String[] items = {
                            activity.getResources().getString(R.string.action_delete),
                            activity.getResources().getString(R.string.action_edit)
                    };
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setItems(items, new GroupMenuClickListener(activity, groupId));
                    builder.setCancelable(true);
                    builder.create().show();
                } else {
                    // Other users get a report item and a block or unblock item, labelled from
                    // isGroupBlocked. selectedGroupId is set first, so it names this group when an
                    // item is picked. GroupBlockClickListener also receives the row holder.
                    String groupId = activity.groupId;
                    activity.selectedGroupId = groupId;
                    String report = activity.getResources().getString(R.string.report_group_string);
                    String toggle = activity.isGroupBlocked(groupId)
                            ? activity.getResources().getString(R.string.action_unblock_group)
                            : activity.getResources().getString(R.string.action_block_group);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setItems(new String[]{report, toggle}, new GroupBlockClickListener(activity, row));
                    builder.setCancelable(true);
                    builder.create().show();
                }
            }
        }
    }
}
