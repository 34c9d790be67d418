/*
 * Plays the click sound, sets need_load_blockuserid on the messages activity and calls openProfile
 * with the message's photo_avatar, which identifies the author.
 */
package app.callbacks;

import android.view.View;

import java.util.ArrayList;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;

/** Opens the profile of a city message's author. */
public final class MessageRefreshClickListener implements View.OnClickListener {
    public final City_Messages_List_Activity.CityMessagesAdapter owner;
    public final City_Messages_List_Activity.MessageItem message;

    public MessageRefreshClickListener(City_Messages_List_Activity.CityMessagesAdapter owner,
                                        City_Messages_List_Activity.MessageItem message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        ArrayList list = City_Messages_List_Activity.messages;
        City_Messages_List_Activity activity = owner.activity;
        activity.playClickSound();
        // Set before openProfile, so the flag is already true when the messages activity later
        // reads it.
        activity.need_load_blockuserid = true;
        String avatarPath = message.photo_avatar;
        City_Messages_List_Activity.openProfile(activity, avatarPath);
    }
}
