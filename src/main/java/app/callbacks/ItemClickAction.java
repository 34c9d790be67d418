/*
 * Click handler for list items that does one of two things, chosen by kind. Kind 0 opens the
 * messages screen of a city and passes its server id, latitude, longitude and pay status as string
 * extras. Any other kind opens a group message's content through
 * Group_Messages_List_Activity.openMessageContent, in a mode picked from the message's image
 * count. target and data are cast per kind: to CityAdapter and CityItem for 0, or to
 * MessageAdapter and Message2 otherwise.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import tat.example.ildar.seer.cities.Cities_List_Activity;
import tat.example.ildar.seer.cities.City_Messages_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/** Item clicks: opens a city's messages or a group message's content. */
public final class ItemClickAction implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object data;

    public ItemClickAction(Object target, int kind, Object data) {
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
                Cities_List_Activity.CityAdapter adapter = (Cities_List_Activity.CityAdapter) t;
                Cities_List_Activity.CityItem cityItem = (Cities_List_Activity.CityItem) d;
                ArrayList items = Cities_List_Activity.cityItems;
                Cities_List_Activity activity = adapter.activity;
                activity.playClickSound();
                double latitude = cityItem.latitude;
                Intent intent = new Intent(activity, City_Messages_List_Activity.class);
                intent.putExtra("server", activity.serverId);
                // The coordinates travel as text through String.valueOf, so 55.79 arrives as
                // "55.79" and the receiving screen has to parse it back into a number.
                intent.putExtra("lat", String.valueOf(latitude));
                intent.putExtra("lon", String.valueOf(cityItem.longitude));
                intent.putExtra("paystatus", activity.payStatus);
                activity.startActivity(intent);
                break;
            }
            default: {
                Group_Messages_List_Activity.MessageAdapter adapter = (Group_Messages_List_Activity.MessageAdapter) t;
                Group_Messages_List_Activity.Message2 message = (Group_Messages_List_Activity.Message2) d;
                // the image count decides how the content is shown
                if (message.imageCount == 7) {
                    String mediaServer = message.mediaServer;
                    String attachmentFlags = message.attachmentFlags;
                    // An image count of 7 maps to mode 5 and a count of 8 to mode 6, each passing
                    // the literal count.
                    Group_Messages_List_Activity.openMessageContent(adapter.activity, message.messageId, 5, 7, message.mediaIds, mediaServer, attachmentFlags);
                } else if (message.imageCount == 8) {
                    String mediaServer = message.mediaServer;
                    String attachmentFlags = message.attachmentFlags;
                    Group_Messages_List_Activity.openMessageContent(adapter.activity, message.messageId, 6, 8, message.mediaIds, mediaServer, attachmentFlags);
                } else {
                    String mediaServer = message.mediaServer;
                    String attachmentFlags = message.attachmentFlags;
                    // Every other count uses mode 7 and forwards the message's own count. A count
                    // of 3, for example, gives mode 7 with 3.
                    Group_Messages_List_Activity.openMessageContent(adapter.activity, message.messageId, 7, message.imageCount, message.mediaIds, mediaServer, attachmentFlags);
                }
                break;
            }
        }
    }
}
