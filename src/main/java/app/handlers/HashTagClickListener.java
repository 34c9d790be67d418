/*
 * Opens the map screen for a tapped hashtag. With control 0 it passes the tag's own coordinates
 * and the flags "0","0". Otherwise, a tag whose latitude is "0" gets the activity's latitude and
 * longitude with "1","1", and any other tag keeps its coordinates with "0","1".
 */
package app.handlers;

import android.view.View;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;

public final class HashTagClickListener implements android.view.View.OnClickListener {
    public final Group_HashTags_List_Activity.HashTagAdapter holder;
    public final Group_HashTags_List_Activity.HashTagItem tag;

    public HashTagClickListener(Group_HashTags_List_Activity.HashTagAdapter holder, Group_HashTags_List_Activity.HashTagItem tag) {
        this.holder = holder;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        holder.getClass();
        ArrayList list = Group_HashTags_List_Activity.hashTags;
        Group_HashTags_List_Activity activity = holder.owner;
        activity.playClickSound();
        if (activity.control == 0) {
            Group_HashTags_List_Activity.startMapActivity(activity,
                    tag.id, tag.latitude, tag.longitude, "0", "0");
        } else {
            // Only latitude is compared, so a tag at latitude "0" takes this branch whatever its
            // longitude is.
            if (tag.latitude.equals("0")) {
                // tag has no position yet: use the activity's own location
                Group_HashTags_List_Activity.startMapActivity(activity,
                        tag.id, activity.latitude, activity.longitude, "1", "1");
            } else {
                Group_HashTags_List_Activity.startMapActivity(holder.owner,
                        tag.id, tag.latitude, tag.longitude, "0", "1");
            }
        }
    }
}
