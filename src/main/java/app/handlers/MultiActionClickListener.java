/*
 * One listener class serves two actions chosen by actionType, and the three Object fields are cast
 * to types that depend on it. Type 0 is the terms-of-use checkbox dialog on the comments screen:
 * target is the activity, item the CheckBox and extra the dialog. Any other type toggles a like on
 * a message: target is the MessageAdapter, item the Message2 and extra its MessageHolder. A
 * mismatch between actionType and the objects passed fails with ClassCastException at click time.
 */
package app.handlers;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import com.yandex.mobile.ads.impl.Q8;
import com.yandex.mobile.ads.impl.R8;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object target;
    public final Object item;
    public final Object extra;

    public MultiActionClickListener(int actionType, Object target, Object item, Object extra) {
        this.actionType = actionType;
        this.target = target;
        this.item = item;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0:
                // accepting the terms of use
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) target;
                CheckBox checkBox = (CheckBox) item;
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) extra;
                ArrayList commentItems = Group_Comments_List_Activity.commentItems;

                // Only a checked box closes the dialog, opens the edit dialog and stores
                // termsofuse as 1 with apply. An unchecked box leaves the dialog open and shows a
                // message.
                if (checkBox.isChecked()) {
                    dialog.dismiss();
                    activity.showEditDialog();
                    SharedPreferences.Editor editor = activity.prefs.edit();
                    editor.putInt("termsofuse", 1);
                    editor.apply();
                } else {
                    activity.showMessage(activity.getResources().getString(2131886768));
                }
                break;
            default:
                // toggling the like on a message
                Group_Messages_List_Activity.MessageAdapter adapter = (Group_Messages_List_Activity.MessageAdapter) target;
                Group_Messages_List_Activity.Message2 message = (Group_Messages_List_Activity.Message2) item;
                Group_Messages_List_Activity.MessageAdapter.MessageHolder messageHolder = (Group_Messages_List_Activity.MessageAdapter.MessageHolder) extra;
                ArrayList<Group_Messages_List_Activity.Message2> messages = Group_Messages_List_Activity.messages;

                Group_Messages_List_Activity act = adapter.activity;
                act.playClickSound();
                // messageId must be a decimal integer or parseInt throws; a null likedMessageIds
                // counts as not liked.
                int messageId = Integer.parseInt(message.messageId);
                boolean liked = false;
                if (act.likedMessageIds != null) {
                    for (int id : act.likedMessageIds) {
                        if (id == messageId) {
                            liked = true;
                            break;
                        }
                    }
                }

                if (liked) {
                    messageHolder.likeIcon.setImageResource(2131231007);
                    int textColor = act.getResources().getColor(2131099703);
                    messageHolder.likeCounter.setTextColor(textColor);
                    // The count never goes below zero, and zero shows as an empty counter, e.g. 1
                    // becomes blank and 4 becomes 3.
                    if (message.likeCount > 0) {
                        message.likeCount--;
                        if (message.likeCount == 0) {
                            messageHolder.likeCounter.setText("");
                        } else {
                            messageHolder.likeCounter.setText(String.valueOf(message.likeCount));
                        }
                    }

                    // The state is recorded through setMessageLiked, with 0 for unlike and 1 for
                    // like. A new thread then runs the matching runnable with the adapter and
                    // message.
                    Group_Messages_List_Activity.setMessageLiked(act, 0, message.messageId);
                    (new Thread(new Q8(adapter, 1, message))).start();
                } else {
                    messageHolder.likeIcon.setImageResource(2131231008);
                    int textColor = act.getResources().getColor(2131099704);
                    messageHolder.likeCounter.setTextColor(textColor);
                    // Pre-increment means the counter shows the new count, e.g. 2 shows 3.
                    messageHolder.likeCounter.setText(String.valueOf(++message.likeCount));
                    Group_Messages_List_Activity.setMessageLiked(act, 1, message.messageId);
                    (new Thread(new R8(adapter, 1, message))).start();
                }
        }
    }
}
