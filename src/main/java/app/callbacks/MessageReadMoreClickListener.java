/*
 * Click listener that carries an owner, a kind and a data object. Kind 1 reads the row's adapter
 * and bound message, then asks the messages screen to open that message's comments.
 */
package app.callbacks;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * The "read more" text under a shortened message. Kind 1: a group message row opens the message's
 * comments screen, whose header shows the whole text.
 */
public final class MessageReadMoreClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final Object data;

    public MessageReadMoreClickListener(Object target, int kind, Object data) {
        this.target = target;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                Group_Messages_List_Activity.MessageAdapter adapter = (Group_Messages_List_Activity.MessageAdapter) this.target;
                Group_Messages_List_Activity.Message2 message = (Group_Messages_List_Activity.Message2) this.data;
                // Only the messageId is passed on, so the row's shortened text never reaches the
                // comments screen.
                adapter.activity.openComments(message.messageId);
                break;
            }
            default:
                break;
        }
    }
}
