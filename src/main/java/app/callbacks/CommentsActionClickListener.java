/*
 * Handles a click in one of two host screens, chosen by type. Type 0 expects the cities list and
 * opens the feed of posts. It hands over both server ids and the coordinates as strings, the same
 * extras the groups list receives from ActivityNavClickListener. Any other type expects the group
 * comments screen and asks it to open the current message with its stored media settings.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import tat.example.ildar.seer.cities.Cities_List_Activity;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class CommentsActionClickListener implements View.OnClickListener {
    /**
     * Must match the host's class; a mismatch makes the cast in onClick throw ClassCastException.
     */
    public final int type;
    public final AppCompatActivity host;

    public CommentsActionClickListener(AppCompatActivity activity, int type) {
        this.type = type;
        this.host = activity;
    }

    @Override
    public final void onClick(View view) {
        Cities_List_Activity activity;
        switch (this.type) {
            case 0:
                activity = (Cities_List_Activity) this.host;
                ArrayList arrayList = Cities_List_Activity.cityItems;
                activity.playClickSound();
                Intent intent = new Intent(activity, Feed_Posts_List_Activity.class);
                intent.putExtra("server", activity.serverId);
                intent.putExtra("rezervserver", activity.reserveServerId);
                intent.putExtra("lat", String.valueOf(activity.latitude));
                intent.putExtra("lon", String.valueOf(activity.longitude));
                activity.startActivity(intent);
                break;
            default:
                Group_Comments_List_Activity group_comments_list_activity = (Group_Comments_List_Activity) this.host;
                // Every argument but the literal 4 is read from the host's fields at click time,
                // so they reflect whatever message the screen holds when tapped.
                group_comments_list_activity.openMessage(
                    group_comments_list_activity.messageId,
                    4,
                    group_comments_list_activity.layoutCount,
                    group_comments_list_activity.mediaServer,
                    group_comments_list_activity.mediaBaseUrl,
                    group_comments_list_activity.blurStatus
                );
                break;
        }
    }
}
