/*
 * Click handler with two branches chosen by kind. Kind 0 plays the click sound and opens
 * City_Comments_List_Activity for a city message, with the server, the message id as a string and
 * the VIP status as extras. Every other kind opens a group message's content through
 * openMessageContent in mode 2, passing its image count, media ids, media server and attachment
 * flags. target and data are cast to match the kind. A mismatched pair raises ClassCastException
 * on click.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.cities.City_Messages_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/** Opens the comments of a city message, or a group message's content. */
public final class CommentsNavClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object data;

    public CommentsNavClickListener(Object target, int kind, Object data) {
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
                City_Messages_List_Activity.CityMessagesAdapter owner = (City_Messages_List_Activity.CityMessagesAdapter) t;
                City_Messages_List_Activity.MessageItem message = (City_Messages_List_Activity.MessageItem) d;
                ArrayList list = City_Messages_List_Activity.messages;
                City_Messages_List_Activity activity = owner.activity;
                activity.playClickSound();
                Intent intent = new Intent(activity, City_Comments_List_Activity.class);
                intent.putExtra("server", activity.server);
                // The id is converted to text because the comments screen receives it under the
                // "messageid" key as a String extra.
                String messageIdStr = String.valueOf(message.messageId);
                intent.putExtra("messageid", messageIdStr);
                String vipStatus = activity.vipStatus;
                intent.putExtra("vipstatus", vipStatus);
                // Marks the messages activity before it is left, so the flag is set by the time
                // the comments screen returns.
                activity.update = true;
                // откроем место где можно добавить комментарий для данного сообщения или прочитать ранее созданные комментарии
                activity.startActivity(intent);
                break;
            }
            default: {
                Group_Messages_List_Activity.MessageAdapter adapter = (Group_Messages_List_Activity.MessageAdapter) t;
                Group_Messages_List_Activity.Message2 message = (Group_Messages_List_Activity.Message2) d;
                String messageId = message.messageId;
                String mediaId = message.mediaServer;
                String mediaUrl = message.attachmentFlags;
                // Mode 2 is what distinguishes this branch from CommentOpenClickListener, which
                // makes the same call with mode 1.
                Group_Messages_List_Activity.openMessageContent(adapter.activity, messageId, 2, message.imageCount, message.mediaIds, mediaId, mediaUrl);
                break;
            }
        }
    }
}
