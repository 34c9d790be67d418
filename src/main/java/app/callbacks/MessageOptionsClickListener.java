/*
 * Click handler for a message's options, chosen by kind. For kind 0 it compares the city message's
 * photo_avatar with the current user id. The author gets a one-item dialog handled by
 * DeleteMessageClickListener. Anyone else gets a report item plus a block-or-unblock item handled
 * by MessageReportDialogListener. Both paths store the message id on the activity first. Other
 * kinds call unblockUser on the group activity with the message id.
 */
package app.callbacks;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/** Shows the options of a city message, or handles the group message action. */
public final class MessageOptionsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object data;

    public MessageOptionsClickListener(Object target, int kind, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        final int k = kind;
        final Object t = target;
        final Object d = data;
        switch (k) {
            case 0: {
                City_Messages_List_Activity.CityMessagesAdapter adapter = (City_Messages_List_Activity.CityMessagesAdapter) t;
                City_Messages_List_Activity.MessageItem message = (City_Messages_List_Activity.MessageItem) d;
                ArrayList items = City_Messages_List_Activity.messages;
                City_Messages_List_Activity activity = adapter.activity;
                activity.playClickSound();
                String avatarPath = message.photo_avatar;
                String currentUserId = activity.getUserId();
                // photo_avatar is treated as the author's id here. equals throws
                // NullPointerException if it is null.
                boolean isOwnMessage = avatarPath.equals(currentUserId);
                String messageIdStr = message.messageId;
                if (isOwnMessage) {
                    // The id is kept on the activity because the dialog's listener runs later,
                    // after this method has returned.
                    activity.messageId = messageIdStr;
                    android.content.res.Resources res = activity.getResources();
                    String deleteLabel = res.getString(2131886227);
                    String[] options = new String[] { deleteLabel };
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                    String photoFolder = message.photo_folder;
                    // The photo folder is handed to the delete listener together with the
                    // activity.
                    DeleteMessageClickListener listener = new DeleteMessageClickListener(activity, photoFolder);
                    dialogBuilder.setItems(options, listener);
                    dialogBuilder.setCancelable(true);
                    dialogBuilder.create().show();
                } else {
                    long userId = message.user_id;
                    String userIdStr = String.valueOf(userId);
                    // The blocked state is read once, when the dialog opens. Both the second
                    // item's label and the listener's flag come from this value.
                    boolean blocked = City_Messages_List_Activity.isBlocked(activity, userIdStr);
                    activity.messageId = messageIdStr;
                    android.content.res.Resources res = activity.getResources();
                    String reportLabel = res.getString(2131886589);
                    String toggleLabel;
                    // The label switches with the blocked state, so the same second row toggles it
                    // in either direction.
                    if (blocked) {
                        toggleLabel = activity.getResources().getString(2131886779);
                    } else {
                        toggleLabel = activity.getResources().getString(2131886142);
                    }
                    String[] items2 = new String[] { reportLabel, toggleLabel };
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                    MessageReportDialogListener listener = new MessageReportDialogListener(activity, blocked, userIdStr);
                    dialogBuilder.setItems(items2, listener);
                    dialogBuilder.setCancelable(true);
                    dialogBuilder.create().show();
                }
                break;
            }
            default: {
                Group_Messages_List_Activity.MessageAdapter adapter = (Group_Messages_List_Activity.MessageAdapter) t;
                Group_Messages_List_Activity.Message2 message = (Group_Messages_List_Activity.Message2) d;
                String messageIdText = String.valueOf(message.messageId);
                ArrayList<Group_Messages_List_Activity.Message2> messages = Group_Messages_List_Activity.messages;
                // String.valueOf gives the text "null" for a null id rather than throwing.
                adapter.activity.unblockUser(messageIdText);
                break;
            }
        }
    }
}
